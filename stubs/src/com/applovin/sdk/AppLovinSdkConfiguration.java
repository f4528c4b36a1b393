// Stand-in for the AppLovin SDK (no ad server exists; every load answers no fill).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
