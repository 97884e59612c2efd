// Stand-in for android-file-chooser (com.obsez.android.lib.filechooser, not served by any registry here): a
// dialog that lists the folders (and, unless only folders are wanted, the files) of a directory with their
// dates; a folder opens on a tap, ".." goes up, and OK hands the directory shown to the chosen listener.
package com.obsez.android.lib.filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChooserDialog {
    private final Context context;
    private boolean dirOnly;
    private boolean allowHidden;
    private File current;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    private int titleRes, okRes = android.R.string.ok, cancelRes = android.R.string.cancel;
    private Result listener;
    private AlertDialog dialog;
    private ArrayAdapter<String> adapter;
    private final List<File> shown = new ArrayList<>();

    public interface Result {
        void onChoosePath(String dir, File dirFile);
    }

    public ChooserDialog(Context context) {
        this.context = context;
    }

    public ChooserDialog withFilter(boolean dirOnly, boolean allowHidden) {
        this.dirOnly = dirOnly;
        this.allowHidden = allowHidden;
        return this;
    }

    public ChooserDialog withStartFile(String path) {
        current = path == null ? null : new File(path);
        return this;
    }

    public ChooserDialog withDateFormat(String format) {
        dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return this;
    }

    public ChooserDialog withResources(int titleRes, int okRes, int cancelRes) {
        this.titleRes = titleRes;
        this.okRes = okRes;
        this.cancelRes = cancelRes;
        return this;
    }

    public ChooserDialog withChosenListener(Result listener) {
        this.listener = listener;
        return this;
    }

    public ChooserDialog build() {
        if (current == null || !current.isDirectory()) current = context.getFilesDir();
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setAdapter(adapter, null)
                .setPositiveButton(okRes, (d, which) -> {
                    if (listener != null) listener.onChoosePath(current.getAbsolutePath(), current);
                })
                .setNegativeButton(cancelRes, null);
        if (titleRes != 0) builder.setTitle(titleRes);
        dialog = builder.create();
        // a tap opens the folder instead of closing the dialog
        dialog.getListView().setOnItemClickListener((parent, view, position, id) -> {
            File file = shown.get(position);
            // A tapped file does nothing here, and only OK reports a choice, which is always the
            // directory shown; android-file-chooser, when files are listed, gives the tapped file
            // to the listener and closes the dialog.
            if (file.isDirectory()) {
                current = file;
                list();
            }
        });
        list();
        return this;
    }

    public ChooserDialog show() {
        if (dialog == null) build();
        dialog.show();
        return this;
    }

    private void list() {
        shown.clear();
        adapter.clear();
        File parent = current.getParentFile();
        if (parent != null && parent.canRead()) {
            shown.add(parent);
            adapter.add("..");
        }
        File[] files = current.listFiles(f -> (allowHidden || !f.isHidden()) && (!dirOnly || f.isDirectory()));
        if (files == null) files = new File[0];
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        for (File f : files) {
            shown.add(f);
            adapter.add(f.getName() + (f.isDirectory() ? "/" : "") + "  " + dateFormat.format(new Date(f.lastModified())));
        }
    }
}
