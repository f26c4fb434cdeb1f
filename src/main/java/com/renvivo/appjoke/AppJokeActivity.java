/*
 * Main joke screen: it builds the layout, wires the title, exit and about buttons, shows a welcome
 * dialog on first use and hosts an ad banner. refreshJokes either shows the first page through
 * JokeNavigator or, while networkReady is false, shows a loading state and starts NetworkChecker
 * on a new thread, which posts its result to mainHandler. The day or night background is read from
 * Setting4 at start and written back whenever a theme is applied.
 */
package com.renvivo.appjoke;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adview.AdViewInterface;
import com.adview.AdViewLayout;
import com.renvivo.data.SettingsStore;
import com.renvivo.data.SettingsValues;

public class AppJokeActivity extends Activity implements AdViewInterface {
	/**
	 * Set to this in onCreate; listeners and helpers reach the activity through it.
	 */
	Activity activity = null;
	private Button titleButton = null;
	private Button titleButton2 = null;
	private Button exitButton = null;
	private Button aboutButton = null;
	private LinearLayout bodyLayout = null;
	private LinearLayout jokeLayout = null;
	private LayoutInflater inflater = null;
	/**
	 * Which title tab is highlighted: 1 the first, 2 the second, 3 neither; read by
	 * updateTabButtons.
	 */
	int displayMode = 1;
	JokeNavigator jokeNavigator = null;
	boolean networkReady;
	MainHandler mainHandler;

	final void refreshJokes() {
		if (networkReady) {
			resetToFirstPage();
		} else {
			displayMode = 1;
			updateTabButtons();
			jokeNavigator.showLoadState(1);
			new Thread(new NetworkChecker(this)).start();
		}
	}

	/**
	 * Writes mode to the Setting4 row, 1 for night and 0 for day, as read back at the end of
	 * onCreate.
	 */
	private void saveNightMode(int mode) {
		SettingsStore setStore = new SettingsStore(activity);

		SettingsValues setting = new SettingsValues();
		setStore.loadSettings(setting);
		setting.putValue("Setting4", mode);
		setStore.saveSetting(setting, "Setting4");
	}

	/**
	 * Type 0 applies visibility to the close image at once; types 1 and 2 ignore visibility and
	 * start an AdLoadTask that, three seconds later, hides the ad layout or shows the close image.
	 */
	private void updateAdVisibility(int visibility, int type) {
		if (type == 0) {
			
	        ImageView ad = findViewById(R.id.adClose);  
	        ad.setVisibility(visibility);  
			

		}


		if (type == 1) {
			RelativeLayout ad = findViewById(R.id.adRelativeLayout);

			new AdLoadTask(1, ad, null).execute((Object[]) null);
		}
		if (type == 2) {
			 ImageView ad = findViewById(R.id.adClose); 
			 new AdLoadTask(2, null, ad).execute((Object[]) null);
		}


	}

	/**
	 * Highlights the first tab and has JokeNavigator load mode 1 from the date-based first page.
	 */
	final void resetToFirstPage() {
		displayMode = 1;
		updateTabButtons();
		jokeNavigator.start(1);
	}

	/**
	 * The active tab gets the menubutton background and dark text (67, 87, 96); an inactive one
	 * gets status_normal and white text. Any other displayMode leaves the buttons as they are.
	 */
	final void updateTabButtons() {
		switch (displayMode) {
		case 1:
			titleButton.setBackgroundResource(R.drawable.menubutton);
			titleButton2.setBackgroundResource(R.drawable.status_normal);
			titleButton.setTextColor(Color.rgb(67, 87, 96));
			titleButton2.setTextColor(Color.rgb(255, 255, 255));
			break;
		case 2:
			titleButton.setBackgroundResource(R.drawable.status_normal);
			titleButton2.setBackgroundResource(R.drawable.menubutton);
			titleButton.setTextColor(Color.rgb(255, 255, 255));
			titleButton2.setTextColor(Color.rgb(67, 87, 96));
			break;
		case 3:
			titleButton.setBackgroundResource(R.drawable.status_normal);
			titleButton2.setBackgroundResource(R.drawable.status_normal);
			titleButton.setTextColor(Color.rgb(255, 255, 255));
			titleButton2.setTextColor(Color.rgb(255, 255, 255));
			break;
		default:
			break;
		}
	}

	/**
	 * Sets the night background on bodyLayout and on the bodyLayoutView layout and saves 1;
	 * applyDayTheme does the same with the day background and 0.
	 */
	private void applyNightTheme() {
		LinearLayout body = findViewById(R.id.bodyLayoutView);

		bodyLayout.setBackgroundResource(R.drawable.home_night_bg);
		body.setBackgroundResource(R.drawable.home_night_bg);
		saveNightMode(1);

	}

	private void applyDayTheme() {
		LinearLayout body = findViewById(R.id.bodyLayoutView);

		bodyLayout.setBackgroundResource(R.drawable.bg_client);
		body.setBackgroundResource(R.drawable.bg_client);
		saveNightMode(0);
	}

	@Override
	public void onClickAd() {
		// A click on the ad hides the ad layout three seconds later.
		updateAdVisibility(View.GONE, 1);

		Log.i("AdViewSample", "onClickAd");

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		mainHandler = new MainHandler(this);
		activity = this;
		bodyLayout = findViewById(R.id.bodyLayout);


		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		jokeLayout = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.jokeview, activity.findViewById(R.id.layoutView));

		// Inflated with bodyLayout for its layout parameters but not attached by inflate, then
		// added explicitly.
		bodyLayout.addView(inflater.inflate(R.layout.jokeview, bodyLayout, false));

		exitButton = findViewById(R.id.mainExit);
		aboutButton = findViewById(R.id.mainAbout);
		exitButton.setOnClickListener(new ExitClickListener(this));
		aboutButton.setOnClickListener(new AboutClickListener(this));

		titleButton = findViewById(R.id.BTNmainTitle);
		titleButton2 = findViewById(R.id.BTNmainTitle2);
		titleButton.setOnClickListener(new MainTitleClickListener(this));
		titleButton2.setOnClickListener(new MainTitle2ClickListener(this));
		updateTabButtons();

		SettingsStore settingsStore = new SettingsStore(activity);
		SettingsValues settingsValues = new SettingsValues();
		settingsStore.loadSettings(settingsValues);
		// AppDatabaseHelper seeds Setting1 as 0 when it creates the tables, and the welcome dialog
		// is shown whenever the stored value is 0.
		if (settingsValues.getValue("Setting1").intValue() == 0) {
			WelcomeDialog welcomeDialog = new WelcomeDialog(activity,
					settingsValues);
			welcomeDialog.show();
		}

		jokeNavigator = new JokeNavigator(activity);

		LinearLayout adLayout = findViewById(R.id.adLayout);

		// The ad setup runs only when the layout has an adLayout container.
		if (adLayout != null) {
			AdViewLayout adViewLayout = new AdViewLayout(this,
					"YOUR_ADVIEW_SDK_KEY");
			adViewLayout.setAdViewInterface(this);
			adLayout.addView(adViewLayout);
			adLayout.invalidate();
			
			com.kuguo.ad.a.a();
			com.kuguo.ad.a.a(AppJokeActivity.this, "YOUR_KUGUO_APP_ID");
			com.kuguo.ad.a.a();
			com.kuguo.ad.a.a(AppJokeActivity.this);
			com.kuguo.ad.a.a().c(AppJokeActivity.this);
			

			// Starts with the ad close image hidden.
			updateAdVisibility(View.GONE, 0);
		}

		refreshJokes();

		SettingsStore setStore = new SettingsStore(activity);
		SettingsValues setting = new SettingsValues();
		setStore.loadSettings(setting);
		// The theme is applied last; either branch also writes Setting4 back with the same value.
		if (setting.getValue("Setting4") == 1) {
			applyNightTheme();
		} else {
			applyDayTheme();

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Item ids 1 and 2 select day and night mode in onOptionsItemSelected.
		menu.add(0, 1, 1, "日间模式");
		menu.add(0, 2, 2, "夜间模式");
		return super.onCreateOptionsMenu(menu);

	}

	@Override
	protected void onDestroy() {
		com.kuguo.ad.a.a().d(AppJokeActivity.this);
		super.onDestroy();
	}

	@Override
	public void onDisplayAd() {
		// When an ad is shown, the close image becomes visible three seconds later.
		updateAdVisibility(View.VISIBLE, 2);
		Log.i("AdViewSample", "onDisplayAd");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == 1) {
			applyDayTheme();

		}
		if (id == 2) {
			applyNightTheme();
		}

		// Returns true for every item, including ids other than 1 and 2.
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		com.baidu.mobstat.f.b(this); 
	}

	@Override
	public void onResume() {		 
		super.onResume();
		com.baidu.mobstat.f.a(this); 
	}

}
