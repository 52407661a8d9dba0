/*
 * Holds the footer button captions and syncs the delete button with the screen view each time
 * updateDeleteButton is called.
 */
package dev.welvotra.deathlogplus.client.ui.deathlog;

import lombok.experimental.UtilityClass;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_4185;

@UtilityClass
public class DeathLogFooterButtons {
    public static final class_2561 DONE = class_2561.method_43471("gui.done");
    public static final class_2561 DELETE = class_2561.method_43471("button.deathlogplus.delete");
    public static final class_2561 DELETE_CONFIRM = class_2561
            .method_43471("button.deathlogplus.delete.confirm")
            .method_27692(class_124.field_1061);

    /**
     * Copies isDeleteEnabled into field_22763 and shows DELETE_CONFIRM while the view reports the
     * delete as armed, otherwise DELETE.
     */
    public void updateDeleteButton(class_4185 deleteButton, DeathLogScreenView view) {
        deleteButton.field_22763 = view.isDeleteEnabled();
        deleteButton.method_25355(view.isDeleteArmed() ? DELETE_CONFIRM : DELETE);
    }
}
