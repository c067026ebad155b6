// Stand-in for Forge's screen events; each Pre variant is cancelable.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Event;

public class GuiScreenEvent extends Event {
	public final GuiScreen gui;

	public GuiScreenEvent(GuiScreen gui) {
		this.gui = gui;
	}

	public static class InitGuiEvent extends GuiScreenEvent {
		public List<GuiButton> buttonList;

		public InitGuiEvent(GuiScreen gui, List<GuiButton> buttonList) {
			super(gui);
			this.buttonList = buttonList;
		}

		public static class Pre extends InitGuiEvent {
			public Pre(GuiScreen gui, List<GuiButton> buttonList) {
				super(gui, buttonList);
			}

			@Override
			public boolean isCancelable() {
				// Forge's Pre events are cancelable too, but this stub's Event has no setCanceled
				// or isCanceled, so a handler cannot actually cancel one.
				return true;
			}
		}

		public static class Post extends InitGuiEvent {
			public Post(GuiScreen gui, List<GuiButton> buttonList) {
				super(gui, buttonList);
			}
		}
	}

	public static class ActionPerformedEvent extends GuiScreenEvent {
		public GuiButton button;

		public ActionPerformedEvent(GuiScreen gui, GuiButton button) {
			super(gui);
			this.button = button;
		}

		public static class Pre extends ActionPerformedEvent {
			public Pre(GuiScreen gui, GuiButton button) {
				super(gui, button);
			}

			@Override
			public boolean isCancelable() {
				return true;
			}
		}

		public static class Post extends ActionPerformedEvent {
			public Post(GuiScreen gui, GuiButton button) {
				super(gui, button);
			}
		}
	}
}
