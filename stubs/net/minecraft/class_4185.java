// Stand-in for Minecraft 1.20.1's ButtonWidget (class_4185), not the game's code: a box with a
// label that runs its press action when an active button is clicked.
package net.minecraft;

public class class_4185 {
	public boolean field_22763 = true;
	private final class_4241 onPress;
	private class_2561 message;
	private final int x;
	private final int y;
	private final int width;
	private final int height;

	private class_4185(final class_7840 builder) {
		this.message = builder.message;
		this.onPress = builder.onPress;
		this.x = builder.x;
		this.y = builder.y;
		this.width = builder.width;
		this.height = builder.height;
	}

	public static class_7840 method_46430(final class_2561 message, final class_4241 onPress) {
		return new class_7840(message, onPress);
	}

	public void method_25355(final class_2561 message) {
		this.message = message;
	}

	private boolean isMouseOver(final double mouseX, final double mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	public void method_25394(final class_332 context, final int mouseX, final int mouseY, final float delta) {
		final boolean hovered = field_22763 && isMouseOver(mouseX, mouseY);
		context.method_25294(x, y, x + width, y + height, hovered ? 0xFFFFFFFF : 0xFF000000);
		context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, field_22763 ? 0xFF6F6F6F : 0xFF3A3A3A);
		final class_327 font = new class_327();
		context.method_27534(font, message, x + width / 2, y + (height - 8) / 2, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
	}

	/**
	 * No click sound, visible flag or keyboard press here, unlike the game's button.
	 */
	public boolean method_25402(final double mouseX, final double mouseY, final int button) {
		if (!field_22763 || button != 0 || !isMouseOver(mouseX, mouseY)) {
			return false;
		}
		onPress.onPress(this);
		return true;
	}

	@Override
	public String toString() {
		return "[" + message.getString() + (field_22763 ? "]" : " (inactive)]");
	}

	public interface class_4241 {
		void onPress(class_4185 button);
	}

	public static class class_7840 {
		private final class_2561 message;
		private final class_4241 onPress;
		private int x;
		private int y;
		private int width = 150;
		private int height = 20;

		class_7840(final class_2561 message, final class_4241 onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public class_7840 method_46434(final int x, final int y, final int width, final int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public class_4185 method_46431() {
			return new class_4185(this);
		}
	}
}
