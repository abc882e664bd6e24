/*
 * A content provider used only for its startup hook. onCreate stores the application context in a
 * static field that getAppContext hands out, and getExecutor offers one shared executor that posts
 * tasks to the main thread. The data methods serve nothing.
 */
package com.torvivan.utils.content_provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Created before the Application starts: keeps the application context and a main-thread executor. */
public class ContextInitializer extends ContentProvider {
    /**
     * Null until onCreate has run.
     */
    private static Context appContext;
    /**
     * Each execute builds a Handler on the main Looper and posts to it, so tasks run later, in
     * posting order, even when called from the main thread.
     */
    private static final Executor mainExecutor = command -> new Handler(Looper.getMainLooper()).post(command);

    public static Context getAppContext() {
        return appContext;
    }

    /** Runs each task on the main thread, whose Looper the tasks' own Handlers need. */
    public static Executor getExecutor() {
        return mainExecutor;
    }

    @Override
    public boolean onCreate() {
        // Keeps the application context rather than the provider's own, so the static field holds
        // a process-wide context.
        appContext = getContext().getApplicationContext();
        return true;
    }

    /**
     * Stub data methods: they return no rows, type or URI, and report zero rows changed.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
