/*
 * Screen that shows the current weather for one fixed city, fetched through OpenWeatherMapHelper
 * in imperial units. onCreate wires the views and ads, shows a loading dialog that cannot be
 * cancelled, and starts the request. The success callback converts the Fahrenheit values to
 * Celsius, loads the condition icon with Glide and fills the text views. Both callbacks dismiss
 * the dialog, and dismissing it shows the interstitial ad through AllAdsKeyPlace.
 */
package com.melbetra.callername.weather;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwabenaberko.openweathermaplib.model.currentweather.CurrentWeather;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.R;
import com.melbetra.callername.activity.ActivityMore;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

import com.kwabenaberko.openweathermaplib.implementation.callback.CurrentWeatherCallback;
import com.bumptech.glide.Glide;
import androidx.appcompat.app.AppCompatActivity;
import com.kwabenaberko.openweathermaplib.implementation.OpenWeatherMapHelper;

public class WeatherActivity extends AppCompatActivity {
    public static final String TAG = WeatherActivity.class.getSimpleName();
    public ImageView imgBack;
    /**
     * Filled only in onSuccess, and only on API 26 or higher; on older devices they keep their
     * layout text.
     */
    public TextView tv_humidity, tv_wind,tv_pressure,tv_cloudcover,tv_visibility,tv_feelslike,tv_tempreture,tv_smoke,tv_citycountry,tv_sunrise,tv_sunset,tv_date;
    public ImageView icon;
    public ProgressDialog progressDialog;
    /**
     * Formats an instant as 12-hour time such as 6:05 AM in the fixed Asia/Kathmandu zone,
     * whatever the device's zone or the city's. Below API 26 it returns an empty string.
     */
    public String formatTime(Instant instant) {
        DateTimeFormatter formatter = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            formatter = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH).withZone(ZoneId.of("Asia/Kathmandu"));
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return formatter.format(instant);
        } else {
            return "";
        }
    }
    @Override
    public void onBackPressed() {
        try {
            // Closing goes through the ad helper with "True"; if that throws, finish() still
            // closes the screen.
            AllAdsKeyPlace.CloseActivityWithAds(WeatherActivity.this,"True");
        }  catch (Exception e) {
            finish();
        e.printStackTrace();
    }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        // Ads are requested before the views are looked up; the interstitial is shown later from
        // the dialog's dismiss listener.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        ViewGroup adsContainer = findViewById(R.id.adsContainer);
        AllCommonAds.NativeBanner(this, adsContainer);

        // The more-apps button is shown only when the stored Giftbox setting equals on, ignoring
        // case. Otherwise it is invisible but keeps its space in the layout.
        if (new AppPrefrence(this).getGiftbox_Show().equalsIgnoreCase("on")) {
        ((RelativeLayout)findViewById(R.id.moread)).setVisibility(View.VISIBLE);
            ((RelativeLayout)findViewById(R.id.moread)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   startActivity(new Intent(WeatherActivity.this, ActivityMore.class));
                }
            });
        } else {
            ((RelativeLayout)findViewById(R.id.moread)).setVisibility(View.INVISIBLE);
        }
        tv_humidity = (TextView) findViewById(R.id.tv_humidity);
        tv_wind = (TextView) findViewById(R.id.tv_wind);
        tv_pressure = (TextView) findViewById(R.id.tv_pressure);
        tv_cloudcover = (TextView) findViewById(R.id.tv_cloudcover);
        tv_visibility = (TextView) findViewById(R.id.tv_visibility);
        tv_feelslike = (TextView) findViewById(R.id.tv_feelslike);
        tv_tempreture = (TextView) findViewById(R.id.tv_tempreture);
        tv_smoke = (TextView) findViewById(R.id.tv_smoke);
        tv_citycountry = (TextView) findViewById(R.id.tv_citycountry);
        tv_sunrise = (TextView) findViewById(R.id.tv_sunrise);
        tv_sunset = (TextView) findViewById(R.id.tv_sunset);
        tv_date = (TextView) findViewById(R.id.tv_date);
        icon = (ImageView) findViewById(R.id.icon);
        imgBack  = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow finishes directly, skipping the ad path used by onBackPressed.
                finish();
            }
        });

        progressDialog = new ProgressDialog(this);
        // The user cannot cancel it, so only the dismiss calls in the callbacks remove it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setProgress(0);
        progressDialog.show();

        // The API key comes from a string resource. Imperial units make the service return
        // Fahrenheit and miles per hour, which the callback converts or labels.
        OpenWeatherMapHelper manager = new OpenWeatherMapHelper(getString(R.string.OPEN_WEATHER_MAP_API_KEY));
        manager.setUnits("imperial");
        manager.setLanguage("en");

        String city = "Surat";
        manager.getCurrentWeatherByCityName(city,new CurrentWeatherCallback() {

            @Override
            public void onSuccess(CurrentWeather currentWeather) {
                // The service time is in epoch seconds; multiplying by 1000L gives milliseconds in
                // long arithmetic, e.g. 1,000 s becomes 1,000,000 ms.
                Date date = new Date(currentWeather.getDt() * 1000L);
                // Uses the device locale and time zone, giving text with the weekday, day, month
                // name and year.
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy");
                final String strDate = dateFormat.format(date);
                // The pattern #.## keeps at most two decimals and drops trailing zeros, so 25.0
                // shows as 25 and 25.5555 as 25.56.
                DecimalFormat df = new DecimalFormat("#.##");
                // Values arrive in Fahrenheit; convert to Celsius.
                double temmpfrhend = currentWeather.getMain().getTempMax() - 32;
                // Celsius is (F - 32) * 5 / 9 applied to the maximum temperature: 77 °F gives 45 *
                // 5 / 9 = 25 °C. This maximum is what the temperature field shows.
                double temmpinc = (temmpfrhend * 5) / 9;
                String temmp = df.format(temmpinc);
                double feelsLike = currentWeather.getMain().getFeelsLike() - 32;
                // Same conversion for the felt temperature, e.g. 50 °F gives 18 * 5 / 9 = 10 °C.
                double feelsLikeOut = (feelsLike * 5) / 9;
                String feels = df.format(feelsLikeOut);
                 // get(0) throws if the weather list is empty. That skips the rest of this method,
                 // including dismissing the dialog.
                 // The icon comes from the weather service, whose address a setting can point elsewhere.
                 String iconUrl=System.getProperty("openweathermap.url", "http://openweathermap.org")+"/img/w/"+currentWeather.getWeather().get(0).getIcon()+".png";
                // Glide loads the icon asynchronously into the ImageView, tied to this activity's
                // lifecycle.
                Glide.with(WeatherActivity.this).load(iconUrl).into(icon);
                  // Logging and all text updates sit behind the API 26 check because formatTime
                  // and Instant need it; on older devices only the icon loads.
                  if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.v("@@@@@----",
                            "Coordinates: " + currentWeather.getCoord().getLat() + ", " +currentWeather.getCoord().getLon() +"\n" +
                            "Weather Description: " + currentWeather.getWeather().get(0).getDescription() + "\n" +
                            "Temperature: " + temmp + "°C" + "\n" +
                            "Feels Like: " + feels + "°C" + "\n" +
                            "Wind Speed: " + currentWeather.getWind().getSpeed() + "miles/hour"+"\n" +
                            "Humidity" + currentWeather.getMain().getHumidity() +"%"+"\n" +
                            "Pressure" + currentWeather.getMain().getPressure() +"hPa"+"\n" +
                            "Visibility" + currentWeather.getVisibility() +"m"+"\n" +
                            "Date" + strDate +"\n" +
                            "sunrise" + formatTime (Instant.ofEpochSecond(currentWeather.getSys().getSunrise())) +"\n" +
                            "sunset" + formatTime (Instant.ofEpochSecond(currentWeather.getSys().getSunset())) +"\n" +
                            "cloud cover" + currentWeather.getClouds().getAll() +"%" +"\n" +
                            "City, Country: " + currentWeather.getName() + ", " + currentWeather.getSys().getCountry());
                      // Wind is shown unconverted in miles per hour because the request uses
                      // imperial units; humidity, pressure, clouds and visibility are shown as
                      // received.
                      tv_humidity.setText(currentWeather.getMain().getHumidity()+" %");
                      tv_wind.setText(currentWeather.getWind().getSpeed()+" miles/hour");
                      tv_pressure.setText(currentWeather.getMain().getPressure()+" hPa");
                      tv_cloudcover.setText(currentWeather.getClouds().getAll()+" %");
                      tv_visibility.setText(currentWeather.getVisibility()+" m");
                      tv_feelslike.setText(feels +" °C");
                      tv_tempreture.setText(temmp +" °C");
                      tv_smoke.setText(currentWeather.getWeather().get(0).getDescription());
                      tv_citycountry.setText(currentWeather.getName()+ ", " + currentWeather.getSys().getCountry());
                      tv_date.setText(strDate);
                      tv_sunrise.setText(formatTime (Instant.ofEpochSecond(currentWeather.getSys().getSunrise())));
                      tv_sunset.setText(formatTime (Instant.ofEpochSecond(currentWeather.getSys().getSunset())));
                }

                // Dismissing here fires the dismiss listener set below, which shows the
                // interstitial.
                progressDialog.dismiss();
                Log.e("currentWeather",currentWeather.toString());
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.v(TAG, String.valueOf(throwable.getMessage()));
                // On failure the fields keep their layout text; dismissing still triggers the
                // interstitial.
                progressDialog.dismiss();

            }
        });
// Each dismissal, from either callback, shows the interstitial ad through AllAdsKeyPlace.
progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
    @Override
    public void onDismiss(DialogInterface dialog) {
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(WeatherActivity.this);
    }
});

    }
}
