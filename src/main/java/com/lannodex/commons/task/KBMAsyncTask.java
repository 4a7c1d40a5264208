package com.lannodex.commons.task;

/** Work for {@link KBMTask}: doInBackground runs on a worker thread, onPostExecute on the main thread. */
public abstract class KBMAsyncTask<Params, Result> {
    public abstract Result doInBackground() throws Exception;

    public void onPostExecute(Result result) {
    }
}
