/*
 * Shows the card picked on the selection screen, with a text box for the user's message, and
 * shares an image of the card. onCreate reads the static SelectCardNew.check to choose the
 * background drawable and text color; for choices 1, 5, 7 and 9 it also asks the ad manager to
 * show its interstitial. Tapping share renders the card frame to a JPEG on external storage and
 * passes that file to a share chooser.
 */
package love.valentine.ecard.heart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

import love.valentine.addmanager.AddManager;

public class CardScreen extends Activity implements View.OnClickListener {
	FrameLayout card;
	ImageView share;
	EditText textbox;
	AddManager addmanager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cardscreenlayout);
		// Loading starts here, and the showInterstitial calls below display the ad only if it has
		// already finished loading by then.
		addmanager = new AddManager(this);
		AdView adView = findViewById(R.id.banner1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		card = findViewById(R.id.card);
		share = findViewById(R.id.share);
		share.setOnClickListener(this);
		textbox = findViewById(R.id.textbox);
		
			// A value with no branch here, such as 0 or 3, keeps the background and text color set
			// in the layout.
			if (SelectCardNew.check == 1) {
			addmanager.showInterstitial();
				card.setBackgroundResource(R.drawable.a);
				textbox.setTextColor(Color.RED);
			} else if (SelectCardNew.check == 2) {
				textbox.setTextColor(Color.WHITE);
				card.setBackgroundResource(R.drawable.d);
			} else if (SelectCardNew.check == 4) {
				textbox.setTextColor(Color.RED);
				card.setBackgroundResource(R.drawable.c);
			} else if (SelectCardNew.check == 5) {
				addmanager.showInterstitial();
				textbox.setTextColor(Color.WHITE);
				card.setBackgroundResource(R.drawable.i);
			} else if (SelectCardNew.check == 6) {
				textbox.setTextColor(Color.BLACK);
				card.setBackgroundResource(R.drawable.b);
			} else if (SelectCardNew.check == 7) {
				addmanager.showInterstitial();
				textbox.setTextColor(Color.WHITE);
				card.setBackgroundResource(R.drawable.h);
			} else if (SelectCardNew.check == 8) {
				textbox.setTextColor(Color.BLACK);
				card.setBackgroundResource(R.drawable.g);
			} else if (SelectCardNew.check == 9) {
				addmanager.showInterstitial();
				textbox.setTextColor(Color.BLACK);
				card.setBackgroundResource(R.drawable.f);
			} else if (SelectCardNew.check == 10) {
				card.setBackgroundResource(R.drawable.e);
				textbox.setTextColor(Color.RED);
			}
		}

	

	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		
		case R.id.share:
			// With the drawing cache enabled, getDrawingCache returns a bitmap of the card frame
			// and its children as they are drawn.
			card.setDrawingCacheEnabled(true);
			Bitmap bitmap = card.getDrawingCache();
			File root = Environment.getExternalStorageDirectory();
			// The file name is fixed, so each share overwrites the image written by the previous
			// one at the same path.
			File cachePath = new File(root.getAbsolutePath() + "/DCIM/Camera/image.jpg");
			try {
			cachePath.createNewFile();
			FileOutputStream ostream = new FileOutputStream(cachePath);
			try {
			// Quality 100 is the maximum JPEG quality. The finally block closes the stream even if
			// compress throws.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
			} finally {
			ostream.close();
			}
			} 
			catch (Exception e) {
			e.printStackTrace();
			// Nothing is shared when the image could not be written.
			return;
			}
			// This point is reached only after the file was written, and the chooser receives a
			// file URI that points at it.
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/*");
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(cachePath));
			startActivity(Intent.createChooser(share, "Share via"));
			break;
			
		}
	}
	

}
