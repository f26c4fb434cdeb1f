/*
 * Pages through jokes stored by _ID and shows one at a time in the title, content and count views.
 * start binds the views and buttons, loads settings and calls loadPage(0), which computes the id
 * range, queries JokeRepository and calls showCurrent. The click listeners change index, page and
 * startId directly and call back into these methods.
 */
package com.renvivo.appjoke;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.renvivo.data.JokeRepository;
import com.renvivo.data.SettingsStore;
import com.renvivo.data.SettingsValues;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class JokeNavigator {
	int page = 0;
	Activity activity = null;
	private Button previousButton = null;
	private Button nextButton = null;
	private TextView titleView = null;
	private TextView contentView = null;
	private TextView countView = null;
	int pageSize = 0;
	int startId = 0;
	private int endId = 0;
	private boolean pendingRequest = false;
	private JokeRepository repository = null;
	private List jokes = null;
	int index;
	int mode;
	private SettingsStore settingsStore = null;
	private SettingsValues settingsValues = null;

	public JokeNavigator(Context context) {
		activity = (Activity) context;
	}

	final void showCurrent() {

		// In mode 2 the shown id, startId + index - 1, is saved so that a later loadPage(0)
		// resumes there; for startId 1 and index 1 it saves 1.
		if (mode == 2) {
			settingsValues.putValue("Setting3", startId + index
					- 1);
			settingsStore.saveSetting(settingsValues, "Setting3");
		}

		titleView.setText(((JokeItem) jokes.get(index)).getTitle());
		contentView.setText(((JokeItem) jokes.get(index)).getContent());
		if (mode == 2) {
			countView.setText(String.valueOf(startId + index - 1) + "/"
					+ "10000" + "  篇");
		}
		// The mode 1 count is page * 10 + index over 20, so page 0 with index 1 reads 1.
		if (mode == 1) {
			countView.setText(String.valueOf(page * 10 + index) + "/" + "20"
					+ "  篇");
		}
	}

	private void bindViews() {
		previousButton = activity.findViewById(R.id.BTNPreview);
		nextButton = activity.findViewById(R.id.BTNNext);
		titleView = activity.findViewById(R.id.TXTTitle);
		contentView = activity.findViewById(R.id.TXTDisplayContent);
		countView = activity.findViewById(R.id.TXTotal);
	}


	/**
	 * movement 0 starts afresh, 1 steps back and 2 steps forward; any other value keeps startId.
	 */
	final void loadPage(int movement) {

		if (mode == 2) {
			if (movement == 0) {
				startId = settingsValues.getValue("Setting3");
				if (startId == 0) {
					startId = 1;
				}
			}
			if (movement == 1) {
				startId--;
			}
			if (movement == 2) {
				startId += pageSize;
			}
			pageSize = 10;
		} else {
			if (movement == 0) {
				page = 0;
				// The starting joke is derived from the current month and day.
				Date rawDate = Calendar.getInstance().getTime(); 
				// getMonth is zero-based, so March 5 gives 31 * 3 + 5 = 98 and startId 13001 + 20
				// * 98 = 14961.
				startId = 13001 + 20
						* (31 * (rawDate.getMonth() + 1) + rawDate
								.getDate());

			}
			if (movement == 1) {
				startId -= 10;
			}
			if (movement == 2) {
				startId += pageSize;
			}
			pageSize = 10;
		}
 
		endId = startId + pageSize;

		index = 1;
		// endId is inclusive in queryJokes, so startId 14961 and endId 14971 ask for up to 11
		// rows.
		jokes = repository.queryJokes(startId, endId);
		showCurrent();
	}

	public final void start(int mode) {
		bindViews();
		previousButton.setEnabled(true);
		nextButton.setEnabled(true);
		this.mode = mode;
		previousButton.setOnClickListener(new PreviousClickListener(this));
		nextButton.setOnClickListener(new NextJokeClickListener(this));
		repository = new JokeRepository(activity);
		jokes = new ArrayList();
		settingsStore = new SettingsStore(activity);
		settingsValues = new SettingsValues();
		settingsStore.loadSettings(settingsValues);
		loadPage(0);
	}

	/**
	 * networkState 0 shows the network error text; any other value shows the loading title. Both
	 * buttons stay disabled until start enables them.
	 */
	public final void showLoadState(int networkState) {
		bindViews();
		previousButton.setEnabled(false);
		nextButton.setEnabled(false);
		countView.setText("");
		if (networkState == 0) {
			titleView.setText(R.string.STR_ID_NETWORK_ERROR_TITLE);
			contentView.setText(R.string.STR_ID_NETWORK_ERROR_CONTENT);
		} else {
			titleView.setText(R.string.STR_ID_NetWork);
			contentView.setText("");
		}
	}
}
