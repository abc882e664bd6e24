// Stand-in for the Unity Ads SDK: told when the SDK has started.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}
