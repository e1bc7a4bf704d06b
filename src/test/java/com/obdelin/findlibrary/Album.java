package com.obdelin.findlibrary;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The phone's photo album (its media store, authority "media"), which a test registers: a picture the app inserts gets a
 *  file of its own, written through the resolver's output stream; the pictures stay listed for the test to check. */
public class Album extends ContentProvider {
    /**
     * Static, so it is shared by every provider instance. Entry i belongs to the uri ending in
     * i+1.
     */
    public static final List<File> pictures = new ArrayList<>();

    public static void register() {
        pictures.clear();
        Robolectric.setupContentProvider(Album.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private File file(Uri uri) throws FileNotFoundException {
        // For example, ".../3" gives index 2. A segment that is not a number throws
        // NumberFormatException instead.
        int at = Integer.parseInt(uri.getLastPathSegment()) - 1;
        if (at < 0 || at >= pictures.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return pictures.get(at);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {
            File picture = File.createTempFile("album", ".jpg");
            pictures.add(picture);
            // The list's size after the add is the new picture's number, so the first insert
            // returns uri/1.
            return Uri.withAppendedPath(uri, String.valueOf(pictures.size()));
        } catch (IOException e) {
            // If the temp file cannot be created, the resolver gets a null uri.
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The result has one "_data" column holding the file's absolute path.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
        try {
            cursor.addRow(new Object[] {file(uri).getAbsolutePath()});
        } catch (FileNotFoundException e) {
            // no such picture: no row
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Reports one changed row without storing the values.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
