// Stand-in for the Unity Ads SDK: told when a shown interstitial is closed.
package com.unity3d.ads;

public interface IUnityAdsShowListener {
    void onUnityAdsShowComplete(String placementId);
}
