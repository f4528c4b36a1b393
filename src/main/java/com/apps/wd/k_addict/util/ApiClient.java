/*
 * Builds request URLs from a base URL plus either the project script with an action query
 * parameter or a fixed JSON path, then fetches each one synchronously through one shared
 * OkHttpClient. Each fetch method logs the URL and result, and if the request throws it returns an
 * empty string instead, so callers must treat an empty result as failure. Fields are public and
 * read on each call, apart from updateFilePath.
 */
package com.apps.wd.k_addict.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.ui.DebugLog;
import app.ui.PreferenceUtil;

public class ApiClient {
        
        /**
         * Read from the k_addict.baseUrl system property when set, else the default; paths are
         * appended directly, so the value must end with a slash.
         */
        public String baseUrl=System.getProperty("k_addict.baseUrl", "http://dramahost.example/project/");
public String scriptName="get_drama.php",projectFolder="wd_kaddict";
public OkHttpClient httpClient;
public  String actionDrama ="getDrama",actionEpisode ="getEpisode";
public  String actionAbout ="getAbout",actionCast ="getCast",actionStar ="getStar";

/**
 * Computed once during construction from projectFolder, which is initialised on an earlier line;
 * assigning projectFolder later does not change this path.
 */
public String updateFilePath = projectFolder + "/update.json";
public String adListPath = "my_ads/ad_list.json";
    
        public ApiClient() {
        httpClient = new OkHttpClient();
        }
        
public String getImageDirectory() {
    String link=baseUrl + projectFolder + File.separator+"image"+ File.separator;
    DebugLog.logEvent("getImage:", link);
        return link;
        }
        
public String fetchDrama(Context context) {
    String url=baseUrl + projectFolder+"/"+scriptName ;
    url=url+"?action="+ actionDrama;
    int value= PreferenceUtil.getInt(context,"isSet",0);
    
    DebugLog.logEvent("Call:", url);
    String data = "";
    DebugLog.logEvent("value:", "" + value);
    try {
        data = fetchUrl(url);
        DebugLog.logEvent("Result:", data);
    } catch (Exception e) {
        DebugLog.logEvent("getAlbumData:", e.getMessage());
        e.printStackTrace();
    }
return data;
    }
            public String fetchEpisode(String id) {
            String url=baseUrl + projectFolder+"/"+scriptName ;
            // Integer.parseInt runs outside the try block, so a non-numeric id throws
            // NumberFormatException to the caller instead of yielding an empty string; an id of
            // "007" is sent as 7.
            url=url+"?action="+ actionEpisode+"&&id="+Integer.parseInt(id);
            
            DebugLog.logEvent("Call:", url);
            String data = "";
            try {
                data = fetchUrl(url);
                DebugLog.logEvent("Result:", data);
            } catch (Exception e) {
                DebugLog.logEvent("getSongData:", e.getMessage());
                e.printStackTrace();
            }
            return data;
            }
            public String fetchAbout(String id) {
            String url=baseUrl + projectFolder+"/"+scriptName ;
            // Same numeric parsing as fetchEpisode: a non-numeric id throws before any request is
            // made.
            url=url+"?action="+ actionAbout+"&&id="+Integer.parseInt(id);
            
            DebugLog.logEvent("getAboutData:", url);
            String data = "";
            try {
                data = fetchUrl(url);
                DebugLog.logEvent("Result:", data);
            } catch (Exception e) {
                DebugLog.logEvent("getSongData:", e.getMessage());
                e.printStackTrace();
            }
            return data;
            }
    public String fetchStar() {
        String url=baseUrl + projectFolder+"/"+scriptName ;
        url=url+"?action="+ actionStar;
        DebugLog.logEvent("Call:", url);
        String data = "";
        try {
            data = fetchUrl(url);
            DebugLog.logEvent("Result:", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
    
            public String fetchCast(String cast) {
            String url=baseUrl + projectFolder+"/"+scriptName ;
            // Uri.encode percent-escapes the cast value, so "a b" is sent as a%20b.
            url=url+"?action="+ actionCast+"&&cast="+ Uri.encode(cast);
            
            DebugLog.logEvent("getCastData:", url);
            String data = "";
            try {
                data = fetchUrl(url);
                DebugLog.logEvent("Result:", data);
            } catch (Exception e) {
                DebugLog.logEvent("getSongData:", e.getMessage());
                e.printStackTrace();
            }
            return data;
            }
    
public String fetchMyAds() {
    // Unlike the action calls, the ad list and update files are static paths directly under
    // baseUrl, with no script or query string.
    String url=baseUrl +adListPath ;

    DebugLog.logEvent("getMyAds:", url);
    String data = "";
    try {
        data = fetchUrl(url);
        DebugLog.logEvent("Result:", data);
    } catch (Exception e) {
        e.printStackTrace();
    }
    return data;
    }
    
    public String fetchUpdate() {
        String url=baseUrl +updateFilePath ;
        DebugLog.logEvent("getUpdate:", url);
        String data = "";
        try {
            data = fetchUrl(url);
            DebugLog.logEvent("Result:", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
        
/**
 * Blocks the calling thread until the response arrives and throws IOException on network failure;
 * the HTTP status is not checked, so an error response's body text is returned like a successful
 * one.
 */
public String fetchUrl(String url) throws IOException{
                
// Create request for remote resource.
    Request request = new Request.Builder().url(url).build();
    
// Execute the request and retrieve the response.
                Response response = httpClient.newCall(request).execute();
                
// Retrieve the response body as String.
    return response.body().string();
                }
}
