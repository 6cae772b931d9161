/*
 * Collects buttons in three parallel lists that addNormalButton keeps the same length. show builds
 * a new vertical layout and dialog from those lists on every call.
 */
package com.sy.app.wechatail.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with one button per addNormalButton call, in call order. A tap closes the dialog and
 * hands the button, whose id is the one given, to its listener.
 */
public class CoolDialogView {

    private final List<String> texts = new ArrayList<String>();
    private final List<View.OnClickListener> listeners = new ArrayList<View.OnClickListener>();
    private final List<Integer> ids = new ArrayList<Integer>();

    public void addNormalButton(String text, View.OnClickListener listener, int id) {
        texts.add(text);
        listeners.add(listener);
        ids.add(id);
    }

    /**
     * Each call makes a new dialog, so calling it twice shows two dialogs. With no buttons added,
     * the dialog is empty.
     */
    public void show(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < texts.size(); i++) {
            // Copied into a final local so that each button's click handler captures its own
            // listener.
            final View.OnClickListener listener = listeners.get(i);
            Button button = new Button(activity);
            button.setText(texts.get(i));
            button.setId(ids.get(i));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so it is already closing
                    // when, for example, the listener starts another activity.
                    dialog.dismiss();
                    listener.onClick(v);
                }
            });
            layout.addView(button);
        }
        dialog.setContentView(layout);
        dialog.show();
    }
}
