// Stand-in for droidninja.filepicker.FilePickerBuilder (the FilePicker library, not served by any
// registry). pickFile opens FilePickerActivity, which hands over to the system's picker for images
// and answers request 234 with the picked files' paths under "SELECTED_DOCS".
package droidninja.filepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FilePickerBuilder {

    static final int REQUEST_CODE_DOC = 234;
    static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";

    private int maxCount = 1;
    private ArrayList<String> selectedFiles = new ArrayList<>();

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    /**
     * The most files the answer holds.
     */
    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * Paths already chosen. The picked files are added after them; past the maximum count the
     * oldest ones drop out.
     */
    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        this.selectedFiles = selectedFiles;
        return this;
    }

    /**
     * Starts the picker from the fragment; the answer reaches its onActivityResult with request
     * 234 and, when files were picked, result OK and a "SELECTED_DOCS" list of file paths.
     */
    public void pickFile(Fragment fragment) {
        Intent intent = new Intent(fragment.requireContext(), FilePickerActivity.class)
                .putExtra(EXTRA_MAX_COUNT, maxCount)
                .putStringArrayListExtra(KEY_SELECTED_DOCS, selectedFiles);
        fragment.startActivityForResult(intent, REQUEST_CODE_DOC);
    }
}
