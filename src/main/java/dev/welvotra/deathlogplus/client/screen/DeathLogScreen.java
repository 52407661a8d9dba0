/*
 * Screen that hands drawing and input to a DeathLogScreenView built from the resolved context and
 * McAccess. The screen itself only creates the two footer buttons, prepares the draw surface each
 * frame and forwards events. Item tooltips reach the screen through the surface's sink, which is
 * bound to method_47414.
 */
package dev.welvotra.deathlogplus.client.screen;

import dev.welvotra.deathlogplus.client.ClientContextResolver;
import dev.welvotra.deathlogplus.client.McAccess;
import dev.welvotra.deathlogplus.client.ui.deathlog.DeathLogFooterButtons;
import dev.welvotra.deathlogplus.client.ui.deathlog.DeathLogScreenLayout;
import dev.welvotra.deathlogplus.client.ui.deathlog.DeathLogScreenView;

import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class DeathLogScreen extends class_437 {
	private final DeathLogScreenView view;
	private final GuiGraphicsDrawSurface surface = new GuiGraphicsDrawSurface(this::method_47414);
	/**
	 * Kept so render can update it every frame; assigned in method_25426.
	 */
	private class_4185 deleteButton;

	public DeathLogScreen(final ClientContextResolver.ContextInfo contextInfo, final McAccess mc) {
		super(DeathLogScreenView.TITLE);
		this.view = new DeathLogScreenView(contextInfo, mc);
	}

	/**
	 * Recomputes text metrics and layout from the current width and height. Then it places the
	 * Delete and Done buttons, each 90 by 20, at layout positions on the footer row.
	 */
	@Override
	protected void method_25426() {
		super.method_25426();
		this.view.updateTextMetrics(this.field_22793);

		final DeathLogScreenLayout layout = this.view.getLayout();
		layout.updateLayout(this.field_22789, this.field_22790);

		// Delete goes through the view, while Done only calls method_25419.
		deleteButton = method_37063(class_4185.method_46430(DeathLogFooterButtons.DELETE, button -> this.view.pressDeleteButton())
			.method_46434(layout.getDeleteButtonLeft(), layout.getFooterButtonY(), 90, 20)
			.method_46431());

		method_37063(class_4185.method_46430(DeathLogFooterButtons.DONE, button -> method_25419())
			.method_46434(layout.getDoneButtonLeft(), layout.getFooterButtonY(), 90, 20)
			.method_46431());
	}

	/**
	 * beginFrame must come first so the surface draws with this frame's graphics and font. The
	 * view draws before super, so the widgets appear on top of it.
	 */
	@Override
	public void method_25394(final class_332 graphics, final int mouseX, final int mouseY, final float partialTick) {
		this.surface.beginFrame(graphics, this.field_22793);
		this.view.render(surface, this.field_22793, this.field_22789, this.field_22790, mouseX, mouseY);
		// Runs after view.render, so the button reflects any state changed during this frame's
		// render.
		DeathLogFooterButtons.updateDeleteButton(deleteButton, view);
		super.method_25394(graphics, mouseX, mouseY, partialTick);
	}

	/**
	 * In this and the next two handlers, the view gets the event first, and super runs only when
	 * the view does not consume it.
	 */
	@Override
	public boolean method_25402(final double mouseX, final double mouseY, final int button) {
		if (this.view.consumeMouseClick(mouseX, mouseY, button)) {
			return true;
		}
		
		return super.method_25402(mouseX, mouseY, button);
	}

	@Override
	public boolean method_25401(final double mouseX, final double mouseY, final double delta) {
		// Only the scroll delta reaches the view; the position is ignored.
		if (this.view.consumeMouseScroll(delta)) {
			return true;
		}
		
		return super.method_25401(mouseX, mouseY, delta);
	}

	@Override
	public boolean method_25404(final int keyCode, final int scanCode, final int modifiers) {
		if (this.view.consumeSelectionKey(keyCode)) {
			return true;
		}
		
		return super.method_25404(keyCode, scanCode, modifiers);
	}

}
