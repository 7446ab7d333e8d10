/*
 * Loads saved image paths off the main thread. onPreExecute shows a loading dialog and gives the
 * activity a fresh imagePaths. doInBackground and onPostExecute forward to typed helpers:
 * loadImagesInBackground calls loadSavedImages on a worker thread, and onLoadFinished attaches an
 * adapter when paths were found and closes the dialog. The class extends raw AsyncTask, so the
 * overrides cast their Object arguments to Void.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.ArrayList;

public class Save_Images_ShowActivity$MyGetDAta extends AsyncTask {
   ProgressDialog progressDialog;
   final Save_Images_ShowActivity activity;

   public Save_Images_ShowActivity$MyGetDAta(Save_Images_ShowActivity activity) {
      this.activity = activity;
   }

   protected Void loadImagesInBackground(Void... params) {
      // After this, imagePaths is the activity's savedPaths list, not the one made in
      // onPreExecute.
      this.activity.imagePaths = this.activity.loadSavedImages();
      return null;
   }

   protected void onLoadFinished(Void result) {
      super.onPostExecute(result);
      // With no saved images the grid gets no adapter; the dialog is closed either way.
      if(this.activity.imagePaths.size() >= 1 && this.activity.imagePaths != null) {
         this.activity.adapter = new MyImageAdpter(this.activity, this.activity.imagePaths);
         this.activity.gridView.setAdapter(this.activity.adapter);
      }

      this.progressDialog.dismiss();
   }

   @Override
   protected Object doInBackground(Object... params) {
      return this.loadImagesInBackground((Void[])params);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.onLoadFinished((Void)result);
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
      this.progressDialog = new ProgressDialog(this.activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
      this.progressDialog.setMessage("Loading...");
      this.progressDialog.show();
      this.activity.imagePaths = new ArrayList();
      this.activity.imagePaths.clear();
   }
}
