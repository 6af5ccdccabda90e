/*
 * Shows a list of videos found for typed or suggested keywords and opens a tapped one in a player
 * screen, with StartApp splash and back-press ads. onCreate wires the search box and its
 * suggestions, the list view and a VideoAdapter over one shared list of VideoAdapter.VideoData,
 * then runs a first search with fixed keywords. A search from the icon sets the activity's
 * keywords and flags, clears the shared list and starts a SearchVideos task. That task builds a
 * YoutubeAPI from those fields on a background thread, then on the UI thread hides the progress
 * bar and either shows an error toast or refreshes the list. Tapping a row sends that row's id_url
 * to TubePlayerActivity.
 */
package com.hd.movies.tube.raman;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.text.ParseException;
import java.util.ArrayList;

public class MainActivity extends Activity implements View.OnClickListener{

	private ListView mainList;
	/**
	 * The list view's adapter. Wherever videoData changes in this class, notifyDataSetChanged is
	 * called on it so the rows match the list.
	 */
	private VideoAdapter mainAdapter;
	protected static final String TAG = null;
	/**
	 * Holds the id_url of the last tapped row; it is set in the item click handler just before the
	 * player is started.
	 */
	private String videoId;
	private AutoCompleteTextView inputSearch;
	private ImageView imageView;    
	private TextView search_txt = null;
	private ProgressBar progressBar;
	/**
	 * Created once in onCreate and never reassigned, so the adapter, every search task and the
	 * item click handler all work on this same list. The search icon clears it on the UI thread
	 * before starting a task.
	 */
	private ArrayList<VideoAdapter.VideoData> videoData;

	// choice of engines search
	private boolean searchDailymotion = false;
	/**
	 * Both flags are passed as they stand to YoutubeAPI when the task runs; searchYoutube is set
	 * to true before each startSearch call.
	 */
	private boolean searchYoutube = false;

	// keywords
	private String keywords;

	/**
	 * The ad objects are built when the activity instance is created, with the activity as their
	 * context.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	private NativeAdDetails nativeAd = null;
	private ImageView imgFreeApp = null;
	private TextView txtFreeApp = null;

	/**
	 * Entries are used exactly as typed: some hold tabs or leading and trailing spaces, and some
	 * repeat, such as "bollywood horror movies" and "malayalam movie songs", so the drop-down can
	 * list the same text twice.
	 */
	String suggestions[] ={
			"Hd 4K Video", "Full HD Movie", "HD 4k Bollywood Video", "Full HD Bollywood Movie", "Full Hd Bollywood 2018 Song", 
			
			"hd movies", "hd movies 2018 full movies", "sunny leones album songs","english item songs", "english movies", "english movies 2018 full hd movie", "english songs", "Kids poeam",
			
			"bollywood comedy movies", "bollywood full movies","bollywood new movies", "bollywood party songs","bollywood action scene", 
			"bollywood award show", "bollywood actors fight", "bollywood action movies 2018", "bollywood all movies", "bollywood belly dance", "\tbollywood best comedy movies",

			"bollywood box office", "bollywood best songs 2018", "bollywood couple dance", "bollywood crime movies", "bollywood c movies", "Bollywood Song full hd", "Bollywood Movies hd", "Hindi Movies hd", "Movies 2018 hd",

			"Old Movies", "Old Song", 
			"Love Song", "Full HD Video", 
			"HD English Video", "video for children", "video games for children",

			"bollywood dance songs", 
			"bollywood dj songs", "bollywood dance music", "bollywood dance 2018", 

			"video of romance", "video 10 second",

			"airlift songs",
			"new releases", "new releases bollywood", "new releases holywood",
			"new trailer" , "bollywood trailer", "holywood trailer", 
						
			"comedy night with kapil latest episode 2018", "comedy episode",
	
			"cid", "deepika padukone", "doraemon in hindi",
			"funny videos", "funny videos for kids",
			"bollywood 60s romantic songs", "bollywood 70s romantic songs","bollywood 80s romantic songs",
			"bollywood 70s movies", "bollywood 80s movies", "bollywood 90s movies","bollywood 60s movies",
			
			"bollywood 80s songs", "bollywood 90s songs", 
			"ganesha",
			"hot short film","hot film",

			"india film", "johny johny yes papa",

			"kamsutra", "kids rhymes", "latest hindi songs 2018","latest songs", "latest english songs",

			"bollywood 2018 full movies",
			"bollywood 50s hit songs 2018", "bollywood 50s hit songs 2017","bollywood 50s hit songs 2016","bollywood 50s hit songs 2015",
			"bollywood 50 hit songs",
			"bollywood horror movies","bollywood english songs", "bollywood emotional movies",
			
			"bollywood entertainment", "bollywood full movies 2018", "bollywood full movie 2017", 
			
			"bollywood horror movies",
			"bollywood hit songs 2018", "bollywood hindi movie 2018","bollywood heroines",		
						
			"bollywood old remix songs", "bollywood old romantic songs", "1080p bollywood movies",
			"bollywood instrumental", "bollywood old vs new", "bollywood old sad songs",
			"music of bollywood", "mohd rafi songs", "music of holywood", "new bollywood songs","new holywood songs",
			
			"Old hindi song","Old english song", "punjabi song", "purane gane","qawwali", "qawwali hindi",
					
			"bollywood wedding songs", 

			"new bollywood movie trailer", "bollywood queen movie","bollywood romantic movies", "bollywood romantic video songs",

			"1990 s bollywood songs", "bollywood top songs 2018",
			
			"bollywood thriller movies",
			"bollywood upcoming movies", "bollywood unseen",
			"bollywood 90s dance songs",

			"qawwali indian", "qawwali pakistani", "romance songs", "songs",
			"sufi songs", 
			"tum bin songs",
			"udit narayan songs", "udit narayan love songs",
			"Hd video song",
			"video song new 2018", "video song love", "whatsapp funny videos",
			"bollywood zumba dance",
			"bollywood interview",
			"bollywood instrumental music", "bollywood indian songs", "\tbollywood item song 2018",
			"bollywood jukebox", "bollywood jokes", "dj bollywood song 2018",

			 "bollywood karaoke", "Hindi Karaoke", "Hindi Karaoke Songs",
						
			"bollywood love story movies",

			"bollywood new movie song", "bollywood new full movies",

			"latest super hit song english",
			"super hit song full hd", "super hit song full hd hindi", "super hit song gujarati", "super hit song hindi album", "super hit song in bollywood",
			"super hit song in bhojpuri",

			"full hd movies bhojpuri", "\tfull hd movies channel",
			
			"full hd movies chinese","full hd movies comedy 2018", "\tfull hd movies comedy english",
			
			"full hd movies english in hindi","full hd movies funny","full hd movies hindi 2018",
			"full hd movies hindi latest",

			"bhojpuri video song 2018 ", "bhojpuri video song new", "bhojpuri video song khesari lal yadav ",

			"full hd movies english horror",
			"full hd movies english action",
			"bhojpuri video song 2018 new", 
			"bhojpuri video song hd 2018", "bhojpuri video song 2018 dj", "bhojpuri video song dj ", 
			"bhojpuri video song akshara singh ",
			" bhojpuri video song amrapali", 
			"bhojpuri video song comedy", 
			"bhojpuri video song dj 2018 ",
			"bhojpuri video song anu dubey ",
			"bhojpuri video song akshara",

			"bhojpuri video song album",	
			"bhojpuri video song bewafa",
			" \tbhojpuri video song bol bam 2018 ", "bhojpuri video song boy",
			"bhojpuri video song bholenath",
			"bhojpuri video song collection","bhojpuri video song chandan yadav ",
			"bhojpuri video song chintu pandey",
			"hd movies 1080p new",
			"hd movies 500mb", "full hd movies for kids", "full hd movies hindi", "full hd movies comedy",
			"full hd movies 2018", "full hd movies 2018 hindi", "full hd movies action",
			"full hd movies adventure",

			"bhojpuri video song dj remix",
			"bhojpuri video song dj hd","bhojpuri video song dj new", "bhojpuri video song full hd 2018", 
			"bhojpuri video song full hd dj",
			"bhojpuri video song hit 2018", 
			" bhojpuri video song new movie ", "bhojpuri video song whatsapp ", " \tbhojpuri video song zakhmi dil", 
			" bhojpuri video song full hd 2017","bhojpuri video song full hd 2018", "bhojpuri video song full hd 2015", 
			"bhojpuri video song full movie", "bhojpuri video song full hd new",
		   
			"high quality bhojpuri video song", "bhojpuri video song remix ", "bhojpuri video song 1990 ", "bhojpuri video song 1080p ",
			"bhojpuri video song", 
			"bhojpuri action movie",
			"bhojpuri bhakti gana", 
			"bhojpuri comedy video", 
			"bhojpuri comedy movie", 
			  
			"hd bhojpuri movie",

			"bhojpuri video song hd 2017",  "bhojpuri video song hot hd 2018 dj",  "Hot bhojpuri video song", "Hot bhojpuri video song 2018", 
		    "bhojpuri video song hd film","bhojpuri video song in saree ", "bhojpuri video song in rain", 
			
			"bhojpuri video song jukebox ", "bhojpuri video song jhankar ", "dj bhojpuri video song", "dj bhojpuri video song 2018",
			"bhojpuri video song music ","bhojpuri video song nisha pandey", 
			"bhojpuri video song 2018 hd", 
			"bhojpuri video song 32 36 ", 
			"3d bhojpuri video song 2018 ", "bhojpuri 720p video song ",

			"hd movies 2018 full movies", "hd movies 2018 hindi", "hd movies 2017 full movies","hd movies for kids",
			"hd movies bollywood", "hd movies telugu",
			"hd movies 4k", "hd movies tamil", "hd movies adventure",
			"hd movies action 2018",

			"hd movies bollywood 2018", "hd movies bollywood 1080p",
			"hd movies bollywood new", "hd movies channel",
			"hd movies cinema", "hd movies crime", 
			"hd movies comedy english", "hd movies comedy 2018",
			"hd movies cartoon in hindi","hd movies english comedy","hd movies full length","hd movies full movies english", 
			"hd movies funny", 
			"hd movies full movies hollywood", 
			"hd movies full hindi", "hd movies family", "hd movies in south",
			"full hd hindi movies", "4k hd movies",
			"hd movies live",
			"hd movies hollywood tamil",
			"full hd movies qawwali", "high quality hd movies 1080p",
			"old tamil movies hd quality", "full hd movies usa", "full hd punjabi movies",
			"hd malayalam movie", "malayalam full movie",
			"malayalam movie", "malayalam movie songs", "malayalam new movies",
			"malayalam action movies", "malayalam movie songs",
			"malayalam bhajans", "malayalam english movie", "malayalam horror full movie",
			"malayalam short film", "marathi full movie",
			"marathi movie", "marathi aarti", "marathi dj song", "marathi funny",
			"hd movies song",
			"hd movies song 2018",
			"hd movies srk",

			"whatsapp videos", 
			"whatsapp funny videos non veg",
			"x factor", "yo yo honey singh",
			"zindagi na milegi dobara full movie",
			
			"hollywood new song 2018", "hollywood new movie in hindi",
			"tamil songs", "tamil full movie", "tamil movie 2018", "tamil new movie","tamil comedy","tamil movie hindi dubbed",
			 "\ttamil album songs", "tamil action movies 2018", "\ttamil action movies 2018 full movie in hindi dubbed",
			
			"bangla funny video", "bangla full movie", "bangla songs", "super hit song evergreen", "super hit song emotional", "tollywood movies", "tollywood songs", "tollywood movies 2018", "tollywood latest movies", "tollywood action movies","\ttollywood best songs", "\ttollywood bangla movie 2018","tollywood comedy movies", "tollywood emotional scenes", "tollywood full movies 2018", "tollywood funny movies", "tollywood hits 2018","super hit song 2018","super hit songs tamil", "\tsuper hit song hindi", "\tsuper hit songs english", "super hit song bangla", "super hit song new", "super hit song all time", "super hit song dj remix", 
			"hollywood movie 2018", "hollywood songs", "hollywood love story viceland", "hollywood action movie in hindi", "hollywood action movie hindi dubbed", "hollywood movies in hindi", "hollywood best movies", "hollywood best action movies", "hollywood comedy movies","h d hollywood movie", "Full hd hollywood movie", "hollywood full movies 2018","hollywood movie action", "hollywood movie tamil", "hollywood movies 2017 full movies",  "hollywood movies 2016 full movies"
	};
	
    /**
     * Order matters here: super.onCreate runs first, and the layout is set before any findViewById
     * call, which would otherwise find no views.
     */
    @SuppressLint("NewApi")@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.activity_main_video);
		
		// The SDK is initialised before the splash is requested, and the saved state is passed to
		// showSplash together with the splash look, name, logo and orientation.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		StartAppAd.showSplash(this, savedInstanceState,
		    new SplashConfig()
		        .setTheme(SplashConfig.Theme.GLOOMY)
		        .setAppName("HD Movies Tube")
		        .setLogo(R.drawable.icon) 
		        .setOrientation(SplashConfig.Orientation.PORTRAIT)
		);
		
		
		// The search box offers the suggestions as written, and a picked one becomes the search text.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
		 android.R.layout.select_dialog_item, suggestions);
		inputSearch = findViewById(R.id.search_et);
			// A threshold of 1 makes the drop-down open as soon as one character is typed.
			inputSearch.setThreshold(1);
			inputSearch.setAdapter(adapter);
			inputSearch.setTextColor(Color.RED);
		
		mainList = findViewById(R.id.videoList);
		mainList.setOnItemClickListener(new VideoListOnItemClick());
	
		progressBar = findViewById(R.id.progressBar);
		// Hidden until a search starts; the search icon makes it visible again and resets it to 0.
		progressBar.setVisibility(View.INVISIBLE);
		videoData = new ArrayList<VideoAdapter.VideoData>();

		// The adapter gets the application context rather than the activity.
		mainAdapter = new VideoAdapter(getApplicationContext(), videoData);
		Log.i(TAG, "video output: "+videoData.size());
		mainList.setAdapter(mainAdapter);

			//displaying videos at start up 
		keywords ="hd+movies+latest";

			//search button onclick event and script
			imageView = findViewById(R.id.search);
			imageView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {

						// The raw text is kept only for the empty check below; the search itself
						// uses keywords.
						String s= inputSearch.getText().toString();

						// Presets
						keywords = inputSearch.getText().toString();
						// Each run of whitespace becomes one plus sign, so "old  hindi song"
						// becomes "old+hindi+song", and a suggestion such as " \tbhojpuri video
						// song bol bam 2018 " becomes "+bhojpuri+video+song+bol+bam+2018+".
						keywords = keywords.replaceAll("\\s+", "+");

					// TextUtils.isEmpty is true only for zero length, so text made only of spaces
					// passes this check and searches with keywords "+". On empty text, keywords
					// has still been overwritten with an empty string.
					if (TextUtils.isEmpty(s)) {
						inputSearch.setError("Search can not be empty.");
					}
					else {
						// The previous task left the bar at 100 and GONE, so it is reset and shown
						// before the new task starts.
						progressBar.setProgress(0);
						progressBar.setVisibility(View.VISIBLE);
						// Presets
						searchYoutube = true;
						
						// The shared list is emptied before a new task is started, so the new
						// results are not added after the previous ones, and the list view is told.
						videoData.clear();
						mainAdapter.notifyDataSetChanged();
						startSearch();
						Log.i(TAG, "video output: "+keywords);
					}
								

				}				
			}); 

		// This is the start-up search with the default keywords set above. The flag must be true
		// before startSearch because the task reads it later, in doInBackground.
		searchYoutube = true;
		
		// The start-up search runs before the connectivity check, so the task starts even when the
		// toast below reports no connection.
		startSearch();
		
		if(!isOnline(this)) Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
         
	}


	protected void onStart() {
		super.onStart();
		// On a fresh launch onCreate and then onStart both run this check, so with no network the
		// toast can appear twice.
		if(!isOnline(this)) Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * getActiveNetworkInfo gives null when there is no active network, which counts as offline
	 * here; a network that is only connecting counts as online.
	 */
	public static boolean isOnline(Activity activity) {
	    ConnectivityManager cm =  (ConnectivityManager) activity
	            .getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting())
	        return true;
	    return false;
	}

	/**
	 * Required by the View.OnClickListener interface the activity declares; the search icon uses
	 * its own anonymous listener instead, so this body does nothing.
	 */
	public void onClick(View v) {
	}
	
	public void startSearch() 
	{
		// A new task is built on each call because an AsyncTask instance can be executed only
		// once. No parameters are passed, since the task reads everything from the activity.
		new SearchVideos(this).execute();
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Create an action bar button
		getMenuInflater().inflate(R.menu.menu_recherche, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the preferences item opens SettingsActivity; every item, that one included, is
		// still passed on to the superclass.
		if (item.getItemId() == R.id.menu_preferences) {
			Intent intent = new Intent(this, SettingsActivity.class);
			startActivity(intent);
		}
		return super.onOptionsItemSelected(item);
	}

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
		// The ad SDK is given the back press before the superclass handles it in the usual way.
		StartAppAd.onBackPressed(this);
		super.onBackPressed();
    }
   
	/**
	 * Runs a search off the UI thread. The keywords, flags, progress bar, shared list and adapter
	 * are read from the activity when doInBackground runs, not when the task is created, so they
	 * must be set before startSearch is called.
	 */
	private class SearchVideos extends AsyncTask<String, Integer, YoutubeAPI>

    {
		/**
		 * Passed to YoutubeAPI as its activity argument; it is the same activity whose fields the
		 * task reads.
		 */
		public MainActivity activity;


		public SearchVideos(MainActivity mainActivity) {
			activity = mainActivity;
		}

		/**
		 * The params are ignored. All the search work happens inside the YoutubeAPI constructor.
		 * If it throws InterruptedException or ParseException, the stack trace is printed and null
		 * is returned, which onPostExecute reports as a fatal error.
		 */
		protected YoutubeAPI doInBackground(String... params) {

            YoutubeAPI web = null;
            try {
                web = new YoutubeAPI(activity, keywords,progressBar, searchDailymotion, searchYoutube, videoData, mainAdapter);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            return web;
        }
        
        
       
        @Override
        protected void onProgressUpdate(Integer... pourcentage) {
            super.onProgressUpdate(pourcentage);
            // Only the first value of each update is applied, as a percentage for the bar.
            progressBar.setProgress(pourcentage[0]);
			Log.i(TAG, "video output: "+pourcentage[0]);
        }

        protected void onPostExecute(YoutubeAPI web) {
            // The bar is set to full and then removed from the layout with GONE, not just hidden,
            // whatever the outcome.
            progressBar.setProgress(100);
			progressBar.setVisibility(View.GONE);
            // Three outcomes: null means construction failed above; a non-null erreur is shown as
            // it stands, and the list is not refreshed in that case; otherwise the adapter is told
            // the shared list changed.
            if(web == null)
            	Toast.makeText(MainActivity.this, "fatal error", Toast.LENGTH_SHORT).show();
            else if(web.erreur != null)
            	Toast.makeText(MainActivity.this, web.erreur, Toast.LENGTH_SHORT).show();
            else
            {
				mainAdapter.notifyDataSetChanged();
            }
        }
    }

	private class VideoListOnItemClick implements AdapterView.OnItemClickListener {

		private final String TAG = null;

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The clicked position indexes videoData directly, so this relies on the list view
			// showing that list's items in the same order.
			videoId = videoData.get(position).id_url;
			Intent lightboxIntent = new Intent(MainActivity.this, TubePlayerActivity.class);
			lightboxIntent.putExtra("KEY_VIDEO_ID",videoId);

			// The player is started from the activity, so going back returns to the current
			// results.
			startActivity(lightboxIntent);

		}
	}


	
}
