/*
 * Queues a picture download with the system DownloadManager and returns the path where the picture
 * is expected. getFromUrl names the file from the current time and places it in a per-product
 * folder under the public Pictures directory, which getDir creates if needed. The download runs in
 * the background after enqueue, so the returned path may not hold a file yet.
 */
package com.zaldavik.android.xml;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetImage {
	public String getFromUrl(String imageUrl, int productId, Context ctx)
			throws FileNotFoundException {
		DownloadManager mgr = (DownloadManager) ctx
				.getSystemService(Context.DOWNLOAD_SERVICE);

		// Names come from the time down to milliseconds, and the pattern contains no spaces.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");
		String date = sdf.format(new Date());
		String imgName = date.replace(" ", "") + ".jpg";
		String imgFullName = getDir(productId) + File.separator + imgName;
		Uri downloadUri = Uri.parse(imageUrl);

		
		 DownloadManager.Request request = new DownloadManager.Request(
		 downloadUri);
		 // Allows Wi-Fi or mobile data but not roaming, and the destination path is relative to
		 // the public Pictures directory.
		 request.setAllowedNetworkTypes(
		 DownloadManager.Request.NETWORK_WIFI |
		 DownloadManager.Request.NETWORK_MOBILE)
		 .
		 setAllowedOverRoaming(false).setTitle("")
		 .setDescription("").setDestinationInExternalPublicDir(
		 Environment.DIRECTORY_PICTURES, "/.likofit/Likofit//"+productId + "/" + imgName);


		 mgr.enqueue(request);
		return imgFullName;
	}

	private Bitmap base64ToBitmap(String image) {
		byte[] imageAsBytes = Base64.decode(image.getBytes(), Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(imageAsBytes, 0,
				imageAsBytes.length);
	}
	
	private File getDir(int productId) {
		File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/.likofit/");
		File mediaStorageDir = new File(picturesDir, "Likofit//"+productId);

	    if (! mediaStorageDir.exists()){
	        // A failed mkdirs is only logged, and the path is returned anyway.
	        if (! mediaStorageDir.mkdirs()){
	        	Log.e("PHOTO_CREATING", "Can't make directory for photos.");
	        }
	    }
	    Log.e("PHOTO_CREATING", "photoDir " + mediaStorageDir.getAbsolutePath() + "     ....   " + mediaStorageDir.getPath());
		
		return mediaStorageDir;

	}
}
