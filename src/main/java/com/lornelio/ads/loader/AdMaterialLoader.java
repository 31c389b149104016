/*
 * Requests a batch of ad materials for one placement from the server and hands the parsed ads to
 * that placement's listener. buildRequestJson builds the POST body from the app id, the builder's
 * placement and ad count, and a per-placement start id read from CacheStore. loadAds posts that
 * body on a background executor and saves the server's next start id for the following request. It
 * then drops ads whose package already has a launch intent on this device and reports either the
 * remaining list or a mapped AdError to the builder's listener.
 */
package com.lornelio.ads.loader;

import android.content.Context;
import android.util.Log;

import com.lornelio.ads.AdError;
import com.lornelio.ads.EAdBuilder;
import com.lornelio.ads.IAdListener;
import com.lornelio.ads.NativeAd;
import com.lornelio.ads.internal.util.CacheStore;
import com.lornelio.ads.internal.util.TaskExecutors;
import com.lornelio.ads.internal.core.GlobalConfig;
import com.lornelio.ads.internal.core.HttpClient;
import com.lornelio.ads.internal.core.UrlProvider;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告加载器
 */
public class AdMaterialLoader {
    /**
     * Public entry point for the request body; it passes its arguments unchanged to
     * buildRequestJson.
     */
    public static String buildRequestBody(String appId, EAdBuilder builder) throws JSONException {
        return buildRequestJson(appId, builder);
    }

    private static String buildRequestJson(String appId, EAdBuilder builder) throws JSONException {
        JSONObject root = new JSONObject();
        root.put("appId", appId);
        root.put("advertId", builder.getmPlacementId());
        // The start id is the nextStartId that the previous successful loadAds saved for the same
        // placement, so successive requests page through the server's ads; e.g. a response
        // carrying nextStartId 20 makes the next request send startId 20.
        root.put("startId", CacheStore.getStartId(GlobalConfig.context, builder.getmPlacementId()));
        root.put("item", builder.getmAdsNum());
        root.put("version", "1.0.2");
        root.put("lang", GlobalConfig.language);
        return root.toString();
    }

    /**
     * Runs on the "load" executor, so listener callbacks arrive on that worker thread, not on the
     * caller's thread. When unwrap returns null, onAdError is called with ERROR_SERVER_ERROR.
     */
    public static void loadAds(final String appId, final EAdBuilder builder) {
        TaskExecutors.getExecutor(1, "load").execute(new Runnable() {
            @Override
            public void run() {
                IAdListener adListener = builder.getmAdListener();
                try {
                    String requestUrl = UrlProvider.getBaseUrl() + "/clientAd/getAdMaterials.html?osType=1";
                    Log.i("LoadAdsControl", "loadAd url=" + requestUrl);
                    // buildRequestBody can throw JSONException before anything is sent; that lands
                    // in the catch below and becomes ERROR_SERVER_ERROR.
                    String res = HttpClient.unwrap(HttpClient.post(requestUrl, buildRequestBody(appId, builder)));
                    if (res != null) {
                        JSONObject jsonObject = new JSONObject(res);
                        // A response without retCode counts as 0 and so takes the failure branch.
                        int retCode = jsonObject.has("retCode") ? jsonObject.getInt("retCode") : 0;
                        AdError adError = null;
                        if (retCode == 1) {
                            int nextStartId = jsonObject.has("nextStartId") ? jsonObject.getInt("nextStartId") : 0;
                            // isAd is read once for the whole response and is copied onto every ad
                            // in the list.
                            int isAd = jsonObject.has("isAd") ? jsonObject.getInt("isAd") : 0;
                            // Saved before the list is examined, even when it turns out empty, so
                            // the next request still moves on; a missing nextStartId stores 0.
                            CacheStore.saveStartId(GlobalConfig.context, builder.getmPlacementId(), nextStartId);
                            JSONArray adList = new JSONArray();
                            if (jsonObject.has("adList")) {
                                adList = jsonObject.getJSONArray("adList");
                            }
                            ArrayList<NativeAd> lists = new ArrayList<>();
                            if (adList != null) {
                                for (int i = 0; i < adList.length(); i++) {
                                    JSONObject data = adList.getJSONObject(i);
                                    if (data != null) {
                                        NativeAd ad = new NativeAd();
                                        ad.setAdId(data.has("id") ? data.getInt("id") : 0);
                                        ad.setName(data.has("ad_name") ? data.getString("ad_name") : "");
                                        ad.setPackageName(data.has("pkg_name") ? data.getString("pkg_name") : "");
                                        // 已安装的应用不再展示
                                        Context context = GlobalConfig.context;
                                        // A non-null launch intent means the package is installed
                                        // with a launcher entry, so its ad is skipped; e.g. three
                                        // ads, two of whose apps are installed, deliver a
                                        // one-element list. With a null context no ad is filtered.
                                        if (context != null && context.getPackageManager()
                                                .getLaunchIntentForPackage(ad.getPackageName()) != null) {
                                            continue;
                                        }
                                        ad.setDescription(data.has("ad_des") ? data.getString("ad_des") : "");
                                        ad.setIconUrl(data.has("icon_url") ? data.getString("icon_url") : "");
                                        ad.setImageUrl(data.has("pic_url") ? data.getString("pic_url") : "");
                                        ad.setScreenUrl(data.has("screen_url") ? data.getString("screen_url") : "");
                                        ad.setAdUrl(data.has("ad_url") ? data.getString("ad_url") : "");
                                        ad.setIsAd(isAd);
                                        ad.setiAdListener(adListener);
                                        ad.setPlacementId(builder.getmPlacementId());
                                        lists.add(ad);
                                    }
                                }
                            }
                            // An empty list, including one where every ad was filtered out as
                            // installed, reports ERROR_NO_OFFERS instead of success.
                            if (lists.size() > 0) {
                                adListener.onAdLoadSuccess(lists);
                                return;
                            } else {
                                adError = AdError.ERROR_NO_OFFERS;
                            }
                        } else {
                            // getInt throws when failStatus is absent, and the catch turns that
                            // into ERROR_SERVER_ERROR; codes not listed below also map to
                            // ERROR_SERVER_ERROR.
                            int failReason = jsonObject.getInt("failStatus");
                            if (failReason == 101001) {
                                adError = AdError.ERROR_APPID_ERROR;
                            } else if (failReason == 102002) {
                                adError = AdError.ERROR_APP_CLOSE_ERROR;
                            } else if (failReason == 101003) {
                                adError = AdError.ERROR_PLACEMENTID_ERROR;
                            } else if (failReason == 102004) {
                                adError = AdError.ERROR_PLACEMENTID_CLOSE_ERROR;
                            } else {
                                adError = AdError.ERROR_SERVER_ERROR;
                            }
                        }
                        adListener.onAdError(adError);
                    } else {
                        adListener.onAdError(AdError.ERROR_SERVER_ERROR);
                    }
                } catch (Exception e) {
                    // Malformed JSON, network exceptions and anything else thrown above all end as
                    // ERROR_SERVER_ERROR on the listener.
                    e.printStackTrace();
                    AdError adError = AdError.ERROR_SERVER_ERROR;
                    adListener.onAdError(adError);
                }

            }
        });
    }
}
