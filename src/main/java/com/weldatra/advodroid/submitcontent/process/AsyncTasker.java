package com.weldatra.advodroid.submitcontent.process;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Runs doTask off the main thread behind a progress dialog showing the given message, then hands
 * the result to onAsynTaskComplete on the main thread.
 */
public abstract class AsyncTasker<T> {

    public final Context mTaskContext;
    public final String mMessage;
    public ProgressDialog mProgressDialog;

    public AsyncTasker(Context context, String message) {
        mTaskContext = context;
        mMessage = message;
    }

    public abstract T doTask(String... args);

    public abstract void onAsynTaskComplete(T result);

    public void execute(String... args) {
        new AsyncTask<String, Void, T>() {
            @Override
            protected void onPreExecute() {
                // A dialog needs a window, so it is shown only for an activity context.
                if (mTaskContext instanceof Activity && !((Activity) mTaskContext).isFinishing()) {
                    mProgressDialog = ProgressDialog.show(mTaskContext, null, mMessage, true, false);
                }
            }

            @Override
            protected T doInBackground(String... params) {
                return doTask(params);
            }

            @Override
            protected void onPostExecute(T result) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                mProgressDialog = null;
                onAsynTaskComplete(result);
            }
        }.execute(args);
    }
}
