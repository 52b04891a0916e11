// Stands in for DIDLightBoxBridge of the older sign-in library: the object that the web sign-in page's script calls
// the app through. That page is not served (the sign-in service is not rebuilt), so this stand-in offers the page no
// calls; it is the type that the light box web view takes.
package com.evtetec.id.android.activities;

public class DIDLightBoxBridge {
}
