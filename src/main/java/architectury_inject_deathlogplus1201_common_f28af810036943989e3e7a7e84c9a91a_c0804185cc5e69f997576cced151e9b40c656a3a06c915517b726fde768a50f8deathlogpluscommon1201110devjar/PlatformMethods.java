/*
 * Reports a fixed loader target: getCurrentTarget always returns the literal "fabric".
 */
package architectury_inject_deathlogplus1201_common_f28af810036943989e3e7a7e84c9a91a_c0804185cc5e69f997576cced151e9b40c656a3a06c915517b726fde768a50f8deathlogpluscommon1201110devjar;

public final class PlatformMethods {
	public static String getCurrentTarget() {
		return "fabric";
	}
}
