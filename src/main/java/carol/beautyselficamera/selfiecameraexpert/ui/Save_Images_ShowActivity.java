/*
 * Lists the files in the public Pictures/SelfiCamera folder as a grid. onCreate sets full-screen
 * and keep-screen-on, sets up the shared Universal Image Loader, requests a banner ad and wires
 * the back button. It then starts MyGetDAta, which calls loadSavedImages on a worker thread and
 * attaches MyImageAdpter. Tapping a cell opens Image_Activity for that path.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;

import carol.beautyselficamera.selfiecameraexpert.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;

public class Save_Images_ShowActivity extends Activity {
   MyImageAdpter adapter;
   ImageButton backButton;
   DisplayImageOptions displayOptions;
   GridView gridView;
   ArrayList imagePaths;
   File[] imageFiles;
   /**
    * Made once in the constructor; each loadSavedImages call appends to it and nothing shown here
    * clears it.
    */
   ArrayList savedPaths;

   public Save_Images_ShowActivity() {
      this.savedPaths = new ArrayList();
   }

   /**
    * Sets up the process-wide ImageLoader singleton. LIFO order serves the newest requests first,
    * disk cache files are named by MD5, and only one decoded size per image is kept in memory.
    */
   public static void initImageLoader(Context context) {
      ImageLoaderConfiguration configuration = (new ImageLoaderConfiguration.Builder(context)).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
      ImageLoader.getInstance().init(configuration);
   }

   /**
    * Creates the folder if it is missing. Paths are appended to savedPaths in listFiles order,
    * which is unsorted; a folder that cannot be listed adds none.
    */
   public ArrayList loadSavedImages() {
      File directory = new File(Environment.getExternalStoragePublicDirectory("Pictures"), "SelfiCamera");
      if(!directory.exists()) {
         // The result of mkdirs is not checked; the isDirectory test below skips listing if the
         // folder still isn't there.
         directory.mkdirs();
      }

      if(directory.isDirectory()) {
         this.imageFiles = directory.listFiles();

         for(int i = 0; this.imageFiles != null && i < this.imageFiles.length; ++i) {
            this.savedPaths.add(this.imageFiles[i].getAbsolutePath());
         }
      }

      return this.savedPaths;
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      initImageLoader(this.getApplicationContext());
      // Images are cached in memory and on disk and decoded as RGB_565, which uses 2 bytes per
      // pixel instead of ARGB_8888's 4.
      this.displayOptions = (new DisplayImageOptions.Builder()).showImageOnLoading(0).showImageForEmptyUri(-16711936).showImageOnFail(-16777216).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
      this.setContentView(R.layout.activity_saved_images);

      // Any failure finding the ad view or loading the ad is swallowed so the rest of setup still
      // runs.
      try {
         AdRequest request = (new AdRequest.Builder()).build();
         AdView adView = this.findViewById(R.id.ad_view);
         adView.loadAd(request);
      } catch (Exception e) {
      }

      this.backButton = this.findViewById(R.id.saved_back);
      this.backButton.setOnClickListener(new Save_Images_ShowActivity$BackClickListener(this));
      this.gridView = this.findViewById(R.id.saved_grid);
      // The grid stays empty until onPostExecute attaches the adapter, so a tap can only reach the
      // listener once paths exist.
      new Save_Images_ShowActivity$MyGetDAta(this).execute(new Void[0]);
      this.gridView.setOnItemClickListener(new Save_Images_ShowActivity$ImageClickListener(this));
   }
}
