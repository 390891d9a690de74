/*
 * Checks that GetImage.getFromUrl queues exactly one DownloadManager request for the given URL and
 * returns the file path that the request writes to.
 */
package com.zaldavik.android.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class GetImageTest {

	@Test
	public void queuesDownloadIntoProductFolderAndReturnsItsPath() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		String path = new GetImage().getFromUrl("http://localhost/flag.jpg", 7, ctx);
		// The folder ends in the given id under a fixed subfolder of the public pictures
		// directory, and it must exist once the call returns.
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".likofit/Likofit/7");
		assertTrue(dir.isDirectory());
		// The name is eight digits, six digits and three digits joined by underscores, then .jpg;
		// the path is the assertion message so a mismatch shows it.
		assertTrue(path, path.matches(dir.getPath() + "/\\d{8}_\\d{6}_\\d{3}\\.jpg"));
		ShadowDownloadManager downloads = shadowOf((DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE));
		assertEquals(1, downloads.getRequestCount());
		DownloadManager.Request request = downloads.getRequest(0);
		assertEquals(Uri.parse("http://localhost/flag.jpg"), shadowOf(request).getUri());
		// The request's destination must be the very path returned, so the caller knows where the
		// finished file will be.
		assertEquals(path, new File(shadowOf(request).getDestination().getPath()).getPath());
	}
}
