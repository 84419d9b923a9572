/*
 * Lets the user pick one of nine card designs and then move on to the card screen. Each tile tap
 * stores a number in the static check field, which CardScreen reads in its onCreate. The same tap
 * shows only the matching overlay image and hides the rest. The done button opens CardScreen once
 * a card has been picked. Back presses open an exit dialog instead of leaving the screen. An
 * AddManager created in onCreate is asked to show its interstitial on several of these events.
 */
package love.valentine.ecard.heart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import love.valentine.addmanager.AddManager;

public class SelectCardNew extends Activity implements View.OnClickListener {

	/**
	 * Shared with CardScreen, where 0 means nothing has been picked yet. The tiles set the values
	 * 1, 2 and 4 to 10; nothing here assigns 3.
	 */
	public static int check = 0;
	/**
	 * The plain-named views are the tappable tiles. Each view with a 1 suffix is the overlay that
	 * is shown when its tile is picked.
	 */
	ImageView one, two, four, five, six, seven, eight, nine, ten, one1, two1, four1, five1, six1, seven1, eight1, nine1, ten1, doneselection;
	AddManager addmanager;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectcardlayoutnew);
		// Loading starts here, so the ad may already be ready by the time a tile or button asks to
		// show it.
		addmanager = new AddManager(this);
		AdView adView = findViewById(R.id.banner1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		
		one = findViewById(R.id.one);
		one1=findViewById(R.id.one1);
		two = findViewById(R.id.two);
		two1 = findViewById(R.id.two1);
		four = findViewById(R.id.four);
		four1=findViewById(R.id.four1);
		five = findViewById(R.id.five);
		five1 = findViewById(R.id.five1);
		six = findViewById(R.id.six);
		six1=findViewById(R.id.six1);
		seven = findViewById(R.id.seven);
		seven1 = findViewById(R.id.seven1);
		eight = findViewById(R.id.eight);
		eight1=findViewById(R.id.eight1);
		nine = findViewById(R.id.nine);
		nine1 = findViewById(R.id.nine1);
		ten = findViewById(R.id.ten);
		ten1=findViewById(R.id.ten1);
		
		doneselection = findViewById(R.id.doneselection);
		
		one.setOnClickListener(this);
		two.setOnClickListener(this);
		four.setOnClickListener(this);
		five.setOnClickListener(this);
		six.setOnClickListener(this);
		seven.setOnClickListener(this);
		eight.setOnClickListener(this);
		nine.setOnClickListener(this);
		ten.setOnClickListener(this);

		doneselection.setOnClickListener(this);
		// All overlays start hidden. Because check is static, a value left from an earlier visit
		// survives even though no overlay shows it.
		one1.setVisibility(View.GONE);
		two1.setVisibility(View.GONE);
		four1.setVisibility(View.GONE);
		five1.setVisibility(View.GONE);
		six1.setVisibility(View.GONE);
		seven1.setVisibility(View.GONE);
		eight1.setVisibility(View.GONE);
		nine1.setVisibility(View.GONE);
		ten1.setVisibility(View.GONE);
	
	}

	@Override
	public void onClick(View v) {
		// Each tile case sets check to the tile's number and makes that tile's overlay the only
		// visible one, so at most one card appears picked at a time.
		switch (v.getId()) {
		case R.id.one:
			check = 1;
			one1.setVisibility(View.VISIBLE);
			two1.setVisibility(View.GONE);
			four1.setVisibility(View.GONE);
			five1.setVisibility(View.GONE);
			six1.setVisibility(View.GONE);
			seven1.setVisibility(View.GONE);
			eight1.setVisibility(View.GONE);
			nine1.setVisibility(View.GONE);
			ten1.setVisibility(View.GONE);
			break;
		case R.id.two:
			check = 2;
			one1.setVisibility(View.GONE);
			two1.setVisibility(View.VISIBLE);
			four1.setVisibility(View.GONE);
			five1.setVisibility(View.GONE);
			six1.setVisibility(View.GONE);
			seven1.setVisibility(View.GONE);
			eight1.setVisibility(View.GONE);
			nine1.setVisibility(View.GONE);
			ten1.setVisibility(View.GONE);
			break;
		case R.id.four:
			check = 4;
			one1.setVisibility(View.GONE);
			two1.setVisibility(View.GONE);
			four1.setVisibility(View.VISIBLE);
			five1.setVisibility(View.GONE);
			six1.setVisibility(View.GONE);
			seven1.setVisibility(View.GONE);
			eight1.setVisibility(View.GONE);
			nine1.setVisibility(View.GONE);
			ten1.setVisibility(View.GONE);
			break;
		case R.id.five:
			check = 5;
			one1.setVisibility(View.GONE);
			two1.setVisibility(View.GONE);
			four1.setVisibility(View.GONE);
			five1.setVisibility(View.VISIBLE);
			six1.setVisibility(View.GONE);
			seven1.setVisibility(View.GONE);
			eight1.setVisibility(View.GONE);
			nine1.setVisibility(View.GONE);
			ten1.setVisibility(View.GONE);
			break;
		case R.id.six:
			check = 6;
			one1.setVisibility(View.GONE);
			two1.setVisibility(View.GONE);
			four1.setVisibility(View.GONE);
			five1.setVisibility(View.GONE);
			six1.setVisibility(View.VISIBLE);
			seven1.setVisibility(View.GONE);
			eight1.setVisibility(View.GONE);
			nine1.setVisibility(View.GONE);
			ten1.setVisibility(View.GONE);
			break;
		case R.id.seven:
			check = 7;
			one1.setVisibility(View.GONE);
			two1.setVisibility(View.GONE);
			four1.setVisibility(View.GONE);
			five1.setVisibility(View.GONE);
			six1.setVisibility(View.GONE);
			seven1.setVisibility(View.VISIBLE);
			eight1.setVisibility(View.GONE);
			nine1.setVisibility(View.GONE);
			ten1.setVisibility(View.GONE);
			break;
		case R.id.eight:
			check = 8;
			one1.setVisibility(View.GONE);
			two1.setVisibility(View.GONE);
			four1.setVisibility(View.GONE);
			five1.setVisibility(View.GONE);
			six1.setVisibility(View.GONE);
			seven1.setVisibility(View.GONE);
			eight1.setVisibility(View.VISIBLE);
			nine1.setVisibility(View.GONE);
			ten1.setVisibility(View.GONE);
			// Of all the tile taps, only choosing eight also requests the interstitial.
			addmanager.showInterstitial();
			break;
		case R.id.nine:
			check = 9;
			one1.setVisibility(View.GONE);
			two1.setVisibility(View.GONE);
			four1.setVisibility(View.GONE);
			five1.setVisibility(View.GONE);
			six1.setVisibility(View.GONE);
			seven1.setVisibility(View.GONE);
			eight1.setVisibility(View.GONE);
			nine1.setVisibility(View.VISIBLE);
			ten1.setVisibility(View.GONE);
			break;
		case R.id.ten:
			check = 10;
			one1.setVisibility(View.GONE);
			two1.setVisibility(View.GONE);
			four1.setVisibility(View.GONE);
			five1.setVisibility(View.GONE);
			six1.setVisibility(View.GONE);
			seven1.setVisibility(View.GONE);
			eight1.setVisibility(View.GONE);
			nine1.setVisibility(View.GONE);
			ten1.setVisibility(View.VISIBLE);
			break;
		case R.id.doneselection:
			// Nothing happens until a tile has set check above 0. The odd values request the
			// interstitial before CardScreen starts; 3 is listed, but no tile sets it. For
			// example, with check 5 the ad is shown here if it is loaded, then CardScreen opens
			// and its own branch for 5 requests the ad again.
			if (check > 0) {
				if(check==1 || check==3 || check==5 || check==7 || check==9)
				{
					addmanager.showInterstitial();
				}
				Intent i = new Intent(this, CardScreen.class);
				startActivity(i);
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Only the dialog's Confirm button finishes the activity.
		showDialog();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and opens the exit dialog. Other keys keep their usual handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * setCancelable(false) stops back presses and outside taps from dismissing the dialog, so one
	 * of its two buttons must be pressed.
	 */
	public void showDialog() {
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				this);
	
	    alertDialogBuilder.setIcon(R.drawable.ic_launcher);
		alertDialogBuilder.setTitle("Love eCards");
		alertDialogBuilder
				.setMessage("Do you want to Exit ?")
				.setCancelable(false)
				.setPositiveButton("Cancel",
						new DialogInterface.OnClickListener() {
							// The positive slot is labelled Cancel. It requests the interstitial
							// and closes the dialog, and the activity stays open.
							public void onClick(DialogInterface dialog, int id) {
								addmanager.showInterstitial();
								dialog.cancel();
							}
						})
				.setNegativeButton("Confirm",
						new DialogInterface.OnClickListener() {
							// Confirm sits in the negative slot. It requests the interstitial and
							// then finishes the activity.
							public void onClick(DialogInterface dialog, int id) {
								addmanager.showInterstitial();
								finish();
							}
						});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

}
