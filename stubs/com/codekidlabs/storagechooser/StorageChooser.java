/*
 * Stand-in for codekidX's storage-chooser library (com.codekidlabs.storagechooser), which no
 * registry serves. Only the members the app calls: a folder chooser that browses this machine's
 * external storage, may add a folder, and reports the chosen path to its listener. It is shown as
 * a dialog fragment on the androidx FragmentManager it is given; its UI is built in code.
 */
package com.codekidlabs.storagechooser;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StorageChooser {

    public static final String TAG = "storagechooser";

    /**
     * Receives the absolute path of the chosen folder.
     */
    public interface OnSelectListener {
        void onSelect(String path);
    }

    private final Builder config;
    private OnSelectListener onSelectListener;

    private StorageChooser(Builder config) {
        this.config = config;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void show() {
        ChooserDialog dialog = new ChooserDialog();
        dialog.chooser = this;
        dialog.show(config.fragmentManager, TAG);
    }

    public static class Builder {
        private Activity activity;
        private FragmentManager fragmentManager;
        private boolean allowAddFolder;
        private boolean allowCustomPath;
        private String type;

        public Builder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        public Builder allowAddFolder(boolean allowAddFolder) {
            this.allowAddFolder = allowAddFolder;
            return this;
        }

        /**
         * With a custom path the user browses into folders; without, only the storage root is offered.
         */
        public Builder allowCustomPath(boolean allowCustomPath) {
            this.allowCustomPath = allowCustomPath;
            return this;
        }

        /**
         * Only "dir" (folders) is supported.
         */
        public Builder setType(String type) {
            // The type is stored but never read here, so any value gives the folder chooser. The
            // library's own builder also offers a file picker type.
            this.type = type;
            return this;
        }

        public StorageChooser build() {
            return new StorageChooser(this);
        }
    }

    /**
     * The chooser's dialog: the current folder, its sub folders ("..", up to the storage root,
     * comes first), a new-folder row, and Select / Cancel.
     */
    public static class ChooserDialog extends DialogFragment {
        private static final String UP = "..";

        StorageChooser chooser;
        private final File root = Environment.getExternalStorageDirectory();
        private File current = root;
        private TextView pathView;
        private ArrayAdapter<String> adapter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Listener and options live only in memory, so a restored dialog has nothing to report to.
            if (chooser == null) {
                dismissAllowingStateLoss();
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (chooser == null) {
                return super.onCreateDialog(savedInstanceState);
            }
            Activity activity = chooser.config.activity != null ? chooser.config.activity : requireActivity();
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);

            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(pad, pad, pad, 0);

            pathView = new TextView(activity);
            content.addView(pathView);

            if (chooser.config.allowAddFolder) {
                LinearLayout addRow = new LinearLayout(activity);
                EditText name = new EditText(activity);
                name.setHint("New folder");
                addRow.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                Button add = new Button(activity);
                add.setText("Add");
                add.setOnClickListener(v -> {
                    String folder = name.getText().toString().trim();
                    if (folder.length() > 0 && !folder.contains(File.separator) && new File(current, folder).mkdir()) {
                        name.setText("");
                        refresh();
                    }
                });
                addRow.addView(add);
                content.addView(addRow);
            }

            ListView listView = new ListView(activity);
            adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                String entry = adapter.getItem(position);
                current = UP.equals(entry) ? current.getParentFile() : new File(current, entry);
                refresh();
            });
            content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

            refresh();

            return new AlertDialog.Builder(activity)
                    .setTitle("Select folder")
                    .setView(content)
                    .setPositiveButton("Select", (dialog, which) -> {
                        if (chooser.onSelectListener != null) {
                            chooser.onSelectListener.onSelect(current.getAbsolutePath());
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .create();
        }

        private void refresh() {
            pathView.setText(current.getAbsolutePath());
            List<String> entries = new ArrayList<>();
            if (chooser.config.allowCustomPath) {
                File[] dirs = current.listFiles(File::isDirectory);
                if (dirs != null) {
                    for (File dir : dirs) {
                        entries.add(dir.getName());
                    }
                }
                Collections.sort(entries, String.CASE_INSENSITIVE_ORDER);
                if (!current.equals(root)) {
                    entries.add(0, UP);
                }
            }
            adapter.clear();
            adapter.addAll(entries);
        }
    }
}
