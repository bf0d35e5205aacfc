/*
 * Shows a list of strings in a dialog at the bottom of the screen, where the user checks one row
 * and confirms it with a save button. The constructor inflates the layout, attaches a
 * DialogListAdapter to the RecyclerView and wires the close button. The Builder sizes the window,
 * sets the title and data, and wraps the caller's save listener. On save, the checked string
 * reaches the caller as the save button's tag, and then the dialog closes.
 */
package com.wellarel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellarel.R;
import com.wellarel.ui.adapter.DialogListAdapter;

import java.util.List;

public class TypeListDialog extends Dialog {

    private DialogListAdapter adapter;
    private View mSave;
    private TextView title;

    public TypeListDialog(@NonNull Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_type_list);

        // Closing calls cancel without running the save listener, so the caller receives no
        // selection.
        findViewById(R.id.close_dlg).setOnClickListener(v->{
            cancel();
        });

        adapter = new DialogListAdapter();
        RecyclerView rcvDlg = findViewById(R.id.rcv_dlg);
        rcvDlg.setLayoutManager(new LinearLayoutManager(context));
        rcvDlg.setAdapter(adapter);

        mSave = findViewById(R.id.save_btn_dlg);

        title = findViewById(R.id.title_dialog);
    }

    public void setData(List<String> list){
        adapter.setList(list);
    }

    public static class Builder {
        private final TypeListDialog dialog;

        public Builder(Context context) {
            dialog = new TypeListDialog(context, R.style.TacSdk_BaseDialog);
            // Full width and bottom gravity pin the window across the bottom edge of the screen.
            // The attributes are read, changed and written back as one object.
            WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            attr.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(attr);
        }

        public Builder setTitle(String title) {
            dialog.title.setVisibility(View.VISIBLE);
            dialog.title.setText(title);
            return this;
        }

        public Builder setTitle(int titleId) {
            dialog.title.setVisibility(View.VISIBLE);
            dialog.title.setText(titleId);
            return this;
        }

        public Builder setData(List<String> list) {
            dialog.setData(list);
            return this;
        }

        public Builder setOnSavedListener(View.OnClickListener listener) {
            dialog.mSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 存储数据
                    v.setTag(dialog.adapter.getCheckedContent());
                    listener.onClick(v);
                    // The dialog is cancelled only after the listener returns, so the caller's
                    // handler runs while the dialog is still shown.
                    dialog.cancel();
                }
            });
            return this;
        }

        public TypeListDialog show() {
            dialog.show();
            return dialog;
        }
    }

}
