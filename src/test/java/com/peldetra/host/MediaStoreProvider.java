/*
 * Serves the media authority to tests from an in-memory SQLite table of files. Every query first
 * rescans rows still marked with size 0, so a file written after its insert gains its size,
 * picture size and duration. query, update and delete build their WHERE clause from the URI's
 * collection and trailing id through scope(), ANDed with the caller's selection; query also
 * applies sort, limit and offset arguments. insert sets the media type, a path under external
 * storage when none is given and the timestamps, then notifies observers. openFile and getType
 * look up one row by id, and probe(), also called by Device, reads video facts with ffprobe.
 */
package com.peldetra.host;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

/**
 * Stand-in for Android's media provider (authority "media"): one table of files on the device's external storage,
 * queried through the Files, Images and Video collections with SQL selections, sort and paging arguments; insert
 * places a new file under its RELATIVE_PATH, openFile opens the file itself; size and picture size are read from the
 * file when it has been written.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * The column names are MediaStore's own, so app code written against FileColumns works
     * unchanged. A _size of 0 is the marker rescan() looks for.
     */
    private static final String[] COLUMNS = {FileColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT",
            FileColumns.DATA + " TEXT", FileColumns.DISPLAY_NAME + " TEXT", FileColumns.MIME_TYPE + " TEXT",
            FileColumns.MEDIA_TYPE + " INTEGER", FileColumns.SIZE + " INTEGER DEFAULT 0",
            FileColumns.WIDTH + " INTEGER", FileColumns.HEIGHT + " INTEGER", FileColumns.ORIENTATION + " INTEGER DEFAULT 0",
            FileColumns.DURATION + " INTEGER", FileColumns.DATE_ADDED + " INTEGER", FileColumns.DATE_MODIFIED + " INTEGER",
            FileColumns.RELATIVE_PATH + " TEXT", FileColumns.IS_PENDING + " INTEGER DEFAULT 0"};
    /**
     * An in-memory database, created in onCreate and gone with the provider.
     */
    private SQLiteDatabase db;

    public static MediaStoreProvider install() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (" + String.join(", ", COLUMNS) + ")");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        args = args == null ? Bundle.EMPTY : args;
        // Runs before the SQL is built, so the rows returned already carry the sizes of files
        // written since.
        rescan();
        List<String> where = new ArrayList<>();
        List<String> values = new ArrayList<>();
        // Scope conditions come first, so their "?" values come before the selection's and the
        // positions line up. For .../images/media/7 with selection "_display_name = ?" and
        // ["a.jpg"], the clause is media_type = 1 AND _id = ? AND (_display_name = ?) with values
        // ["7", "a.jpg"].
        scope(uri, where, values);
        String selection = args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION);
        if (selection != null) {
            where.add("(" + selection + ")");
            String[] selectionArgs = args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS);
            if (selectionArgs != null) {
                values.addAll(List.of(selectionArgs));
            }
        }
        StringBuilder sql = new StringBuilder("SELECT ")
                .append(projection == null ? "*" : String.join(", ", projection)).append(" FROM files");
        if (!where.isEmpty()) {
            sql.append(" WHERE ").append(String.join(" AND ", where));
        }
        String sort = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        String[] columns = args.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS);
        // Sort columns are used only without an SQL sort order: [date_added, _id] descending gives
        // "date_added DESC, _id DESC".
        if (sort == null && columns != null) {
            boolean desc = args.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING;
            sort = String.join(desc ? " DESC, " : ", ", columns) + (desc ? " DESC" : "");
        }
        if (sort != null) {
            sql.append(" ORDER BY ").append(sort);
        }
        if (args.containsKey(ContentResolver.QUERY_ARG_LIMIT)) {
            // A missing offset reads as 0, and a negative one is raised to 0.
            sql.append(" LIMIT ").append(args.getInt(ContentResolver.QUERY_ARG_LIMIT))
                    .append(" OFFSET ").append(Math.max(0, args.getInt(ContentResolver.QUERY_ARG_OFFSET)));
        }
        return db.rawQuery(sql.toString(), values.toArray(new String[0]));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Null arguments stored here read back as null, so the bundle query treats them as absent.
        Bundle args = new Bundle();
        args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
        args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
        args.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
        return query(uri, projection, args, null);
    }

    @Override
    public Uri insert(Uri uri, ContentValues in) {
        ContentValues v = new ContentValues(in);
        String type = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "file";
        String mime = v.getAsString(FileColumns.MIME_TYPE);
        // The collection decides first; in the file collection the MIME type prefix decides, and
        // anything else gets MEDIA_TYPE_NONE.
        int mediaType = type.equals("images") || (mime != null && mime.startsWith("image/")) ? FileColumns.MEDIA_TYPE_IMAGE
                : type.equals("video") || (mime != null && mime.startsWith("video/")) ? FileColumns.MEDIA_TYPE_VIDEO
                : FileColumns.MEDIA_TYPE_NONE;
        v.put(FileColumns.MEDIA_TYPE, mediaType);
        // A given DATA path is kept. Otherwise the file goes under RELATIVE_PATH, or under Movies
        // or Pictures by media type, named by DISPLAY_NAME, and its directory is created without
        // the file.
        if (!v.containsKey(FileColumns.DATA)) {
            String dir = v.getAsString(FileColumns.RELATIVE_PATH);
            if (dir == null) {
                dir = mediaType == FileColumns.MEDIA_TYPE_VIDEO ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
            }
            File file = new File(Environment.getExternalStoragePublicDirectory(dir), v.getAsString(FileColumns.DISPLAY_NAME));
            file.getParentFile().mkdirs();
            v.put(FileColumns.DATA, file.getPath());
        }
        // Seconds, the unit MediaStore dates use; dates given by the caller are kept.
        long now = System.currentTimeMillis() / 1000;
        if (!v.containsKey(FileColumns.DATE_ADDED)) {
            v.put(FileColumns.DATE_ADDED, now);
        }
        if (!v.containsKey(FileColumns.DATE_MODIFIED)) {
            v.put(FileColumns.DATE_MODIFIED, now);
        }
        long id = db.insert("files", null, v);
        getContext().getContentResolver().notifyChange(uri, null);
        // The new id goes on the URI given, so inserting into .../images/media returns
        // .../images/media/12.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> where = new ArrayList<>();
        List<String> args = new ArrayList<>();
        scope(uri, where, args);
        if (selection != null) {
            where.add("(" + selection + ")");
            args.addAll(List.of(selectionArgs == null ? new String[0] : selectionArgs));
        }
        return db.update("files", values, where.isEmpty() ? null : String.join(" AND ", where), args.toArray(new String[0]));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> where = new ArrayList<>();
        List<String> args = new ArrayList<>();
        scope(uri, where, args);
        if (selection != null) {
            where.add("(" + selection + ")");
            args.addAll(List.of(selectionArgs == null ? new String[0] : selectionArgs));
        }
        return db.delete("files", where.isEmpty() ? null : String.join(" AND ", where), args.toArray(new String[0]));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The id is parsed from the URI's end; an unknown id throws FileNotFoundException.
        try (Cursor c = db.rawQuery("SELECT _data FROM files WHERE _id = ?", new String[]{String.valueOf(ContentUris.parseId(uri))})) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        // The last segment is used as the id as is, so a collection URI matches no row and gives
        // null.
        try (Cursor c = db.rawQuery("SELECT mime_type FROM files WHERE _id = ?", new String[]{uri.getLastPathSegment()})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The rows a URI names: its collection (images, video or every file), and one row when it ends in an id. */
    private static void scope(Uri uri, List<String> where, List<String> args) {
        List<String> segments = uri.getPathSegments();
        // The file collection, or any other, adds no media type filter.
        if (segments.size() > 1 && segments.get(1).equals("images")) {
            where.add(FileColumns.MEDIA_TYPE + " = " + FileColumns.MEDIA_TYPE_IMAGE);
        } else if (segments.size() > 1 && segments.get(1).equals("video")) {
            where.add(FileColumns.MEDIA_TYPE + " = " + FileColumns.MEDIA_TYPE_VIDEO);
        }
        String last = uri.getLastPathSegment();
        // Only an all-digit last segment is taken as a row id.
        if (last != null && last.matches("\\d+")) {
            where.add(FileColumns._ID + " = ?");
            args.add(last);
        }
    }

    /** Reads size and picture size of the files written since they were inserted. */
    private void rescan() {
        // Files still empty keep size 0 and are checked again on the next query.
        try (Cursor c = db.rawQuery("SELECT _id, _data, media_type FROM files WHERE _size = 0", null)) {
            while (c.moveToNext()) {
                File file = new File(c.getString(1));
                if (file.length() == 0) {
                    continue;
                }
                ContentValues v = new ContentValues();
                v.put(FileColumns.SIZE, file.length());
                if (c.getInt(2) == FileColumns.MEDIA_TYPE_IMAGE) {
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    // Decoding bounds only reads the image header; no pixels are loaded.
                    BitmapFactory.decodeFile(file.getPath(), o);
                    v.put(FileColumns.WIDTH, o.outWidth);
                    v.put(FileColumns.HEIGHT, o.outHeight);
                } else if (c.getInt(2) == FileColumns.MEDIA_TYPE_VIDEO) {
                    // Videos get their width, height and duration from ffprobe; a file it cannot
                    // read stores zeros.
                    int[] info = probe(file);
                    v.put(FileColumns.WIDTH, info[0]);
                    v.put(FileColumns.HEIGHT, info[1]);
                    v.put(FileColumns.DURATION, info[2]);
                }
                db.update("files", v, "_id = ?", new String[]{c.getString(0)});
            }
        }
    }

    /** Width, height and duration (ms) of a video file, read by Debian's ffprobe; zeros when it can't be read. */
    public static int[] probe(File file) {
        try {
            // Each output line is key=value, such as "width=1920" or "duration=4.200000", which
            // becomes 4200 ms. Error text is merged into the same stream and skipped by the
            // pattern check below.
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                    "stream=width,height:format=duration", "-of", "default=nw=1", file.getPath()).redirectErrorStream(true).start();
            int[] info = new int[3];
            for (String line : new String(p.getInputStream().readAllBytes()).split("\n")) {
                String[] kv = line.trim().split("=");
                // The pattern skips values that are not numbers, such as N/A.
                if (kv.length == 2 && kv[1].matches("[0-9.]+")) {
                    double d = Double.parseDouble(kv[1]);
                    switch (kv[0]) {
                        case "width" -> info[0] = (int) d;
                        case "height" -> info[1] = (int) d;
                        case "duration" -> info[2] = (int) (d * 1000);
                        default -> { }
                    }
                }
            }
            // Waits for the process only after its output is fully read.
            p.waitFor();
            return info;
        } catch (Exception e) {
            // Any failure, including a missing ffprobe, gives all zeros, which callers take as
            // unknown.
            return new int[3];
        }
    }
}
