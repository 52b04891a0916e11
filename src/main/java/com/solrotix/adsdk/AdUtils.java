/*
 * Static helpers for the ad flow: building the ad request URL, fetching and parsing the ad XML,
 * loading each component's creative, and showing error dialogs. generateAdUrl appends optional
 * parameters and, when a swid is given, segment parameters from getCRBLMSegments. That method
 * reuses a stored, unexpired segment map or fetches a cookie over HTTP, decodes it and stores the
 * result with an expiry time. handleXmlParsing either parses XML text it is given or downloads it
 * with the user agent from setUserAgent, so setUserAgent should run before network parsing. Error
 * dialogs are posted to a Handler created when the class loads, so they run on that thread's
 * looper.
 */
package com.solrotix.adsdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.solrotix.sharedcomponents.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

class AdUtils
{
	/**
	 * Shared by every caller. It stays null until setUserAgent is called.
	 */
	private static String mUserAgent;
  private static Handler sHandler;

  /**
   * new Handler() binds to the looper of whichever thread first loads this class, and throws if
   * that thread has no Looper.
   */
  static
  {
    sHandler = new Handler();
  }
  
	/**
	 * Returns at once for a null context. Otherwise the dialog is built on the handler's thread,
	 * and any exception while building or showing it is swallowed.
	 */
	public static void showErrorDialog(final Context context, final String title, final String message, final String adUrl)
	{
    // Show the dialog through the handler
    if (context == null)
    {
      return;
    }

    sHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        try
        {
          AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
          alertDialog.setTitle(title);
          // When adUrl is given, message is used as a format string, so "%1$s" in it is replaced
          // by the URL.
          String content = (adUrl != null) ? String.format(message, adUrl) : message;
          alertDialog.setMessage(content);
          
          alertDialog.setNegativeButton(android.R.string.ok,
              new DialogInterface.OnClickListener()
                {
                  public void onClick(DialogInterface dialog, int which)
                  {
                    dialog.dismiss();
                  }
                });
          
          // Opens a chooser to send an email carrying the title and the unformatted message.
          // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
          alertDialog.setPositiveButton("E-Mail",
              new DialogInterface.OnClickListener()
              {
                public void onClick(DialogInterface dialog, int which)
                {
                  final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                  emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  emailIntent.setType("plain/text");
                  emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
                  emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                  context.startActivity(Intent.createChooser(emailIntent, "Send email using:"));
                }
              });

          alertDialog.show();
        }
        catch (Exception e)
        {
        }
      }
    });
	}
	
  /**
   * Example: targeting "site=x" becomes "site=x;", a 320x50 rect gives "sz=320x50", and the
   * optional ";int=", ";dma=" and ";swid=" parts follow in that order. targeting and sizeRect must
   * be non-null.
   */
  public static String generateAdUrl(Context context, String targeting, Rect sizeRect, String ord, String intType, String dma, String swid)
  {
    if (!targeting.endsWith(";"))
    {
      targeting += ";";
    }

    // Any default language other than Spanish is sent as "en".
    String lang = Locale.getDefault().getLanguage();
    if (!lang.equals("es"))
    {
      lang = "en";
    }
    
    StringBuilder stringBuilder = new StringBuilder(String.format(Locale.US,
        "http://ad.doubleclick.net/NETWORK_ID/adx/%1$sapp=APP_ID;dcmt=text/xml;sz=%2$s;ord=%3$s;lang=%4$s",
        targeting, getSizeStringFromRect(sizeRect), ord, lang));

    if (!TextUtils.isEmpty(intType))
    {
      stringBuilder.append(";int=");
      stringBuilder.append(intType);
    }
    
    if (!TextUtils.isEmpty(dma))
    {
      stringBuilder.append(";dma=");
      stringBuilder.append(dma);
    }

    if (!TextUtils.isEmpty(swid))
    {
      stringBuilder.append(";swid=");
      stringBuilder.append(swid);

      Map<String, String> crblmSegments = getCRBLMSegments(context, swid);
      if (crblmSegments != null && crblmSegments.size() > 0)
      {
        // Only the segment keys are appended, each as ";seg=<key>".
        String delimSegments = getDeliminatedString(crblmSegments, ";");
        stringBuilder.append(delimSegments);
      }
    }

    return stringBuilder.toString();
  }

  public static String getSizeStringFromRect(Rect sizeRect)
  {
    return sizeRect.width() + "x" + sizeRect.height();
  }

  /**
   * Type 0 components get their bytes downloaded. Every other type gets an HTML page that loads
   * the creative URL as a script. The component is marked loaded even when the download fails or
   * the URL is empty, so a later call will not retry it.
   */
  public static void loadCreativeForComponent(Context context, AdComponent component, boolean reportErrorDialog)
  {
    if (component.isCreativeLoaded())
    {
      return;
    }

    String creativeUrl = component.getCreativeUrl();
    if (component.getType() == 0)
    {
      byte[] imageData = getByteArrayFromUrl(creativeUrl);
      if (imageData != null)
      {
        component.setBitmapData(imageData);
      }
      else
      {
        if (reportErrorDialog)
        {
          // Failed to load image. Present an error dialog
          AdUtils.showErrorDialog(context,
              context.getString(R.string.failed_to_load_ad_images_title),
              context.getString(R.string.failed_to_load_ad_images_message), creativeUrl);
        }
      }
    }
    else
    {
      // htmlEncode escapes quotes and ampersands, so the URL stays inside the src attribute value.
      if (creativeUrl != null && !TextUtils.isEmpty(creativeUrl))
      {
        // Wrap the creative script in a minimal HTML page
        String html = String.format("<html>" +
							                    "<head>" +
							                    	"<script>var isESPNSDK = true;</script>" +
							                    	"<script src=\"http://cdn.example/combiner/c?v=2&js=m/apps/common/android/linkLanguage.js&minify=false\"></script>" +
							                    	"<script src=\"%1$s\"></script>" +
							                    	"<style>html, body { margin: 0; padding: 0; }</style>" +
							                    "</head>" +
							                    "<body></body>" +
							                  "</html>", TextUtils.htmlEncode(creativeUrl));
        component.setHTML(html);
      }
    }

    component.setCreativeLoaded();
  }

  /**
   * Returns null for a null URL, a response other than 200, a malformed URL, an I/O error or an
   * OutOfMemoryError. Otherwise it returns the whole body, read in 1024-byte chunks. The stream is
   * closed and the connection released in finally on every path.
   */
  public static byte[] getByteArrayFromUrl(String url)
  {
    if (url == null)
    {
      return null;
    }

    HttpURLConnection urlConnection = null;
    InputStream inputStream = null;
    byte[] data = null;
    try
    {
      URL uri = new URL(url);
      urlConnection = (HttpURLConnection)uri.openConnection();

      if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK)
      {
        return null;
      }

      inputStream = urlConnection.getInputStream();

      ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
      int bytesRead = -1;
      byte[] buffer = new byte[1024];
      while ((bytesRead = inputStream.read(buffer, 0, 1024)) != -1)
      {
        byteBuffer.write(buffer, 0, bytesRead);
      }

      data = byteBuffer.toByteArray();
    }
    catch (OutOfMemoryError e)
    {
      System.gc();
    }
    catch (MalformedURLException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      if (inputStream != null)
      {
        try
        {
          inputStream.close();
        }
        catch (IOException e)
        {
        }
      }

      if (urlConnection != null)
      {
        urlConnection.disconnect();
      }
    }

    return data;
  }

  /**
   * When data is non-empty it is parsed directly, and url is used only in error messages.
   * Otherwise the XML is downloaded from url. A null url, an I/O error or a parse error returns
   * null, showing a dialog only if reportErrorDialog is set.
   */
  public static MobileCreative handleXmlParsing(Context context, URL url, String data, boolean reportErrorDialog)
  {
		MobileCreative parsedCreative = null;
		
		if (url != null)
		{
	  	try
	  	{
				XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();

				pullParserFactory.setNamespaceAware(true);
				XmlPullParser xmlParser = pullParserFactory.newPullParser();

				if (!TextUtils.isEmpty(data))
				{
				  Reader reader = new StringReader(data);
				  xmlParser.setInput(reader);

				  parsedCreative = AdXMLParser.parse(context, xmlParser, reportErrorDialog);
  				reader.close();
				}
				else
				{
  				URLConnection connection = url.openConnection();
  				String userAgent = AdUtils.getUserAgent(context);
  				connection.setRequestProperty("User-Agent", userAgent);
  				InputStream inputStream = connection.getInputStream();
  
  		    // A null encoding lets the parser detect it from the stream.
  		    xmlParser.setInput(inputStream, null);
  		    parsedCreative = AdXMLParser.parse(context, xmlParser, reportErrorDialog);
          inputStream.close();
				}
	  	}
	  	catch (final IOException e)
	  	{
	  	  if (reportErrorDialog)
	  	  {
    			AdUtils.showErrorDialog(context,
    			    context.getResources().getString(R.string.failed_to_load_ad_xml_title),
    			    context.getResources().getString(R.string.failed_to_load_ad_xml_message), url.toString());
	  	  }
	  	}
	  	catch (XmlPullParserException e)
	  	{
        if (reportErrorDialog)
        {
    			AdUtils.showErrorDialog(context,
    			    context.getResources().getString(R.string.failed_to_parse_xml_title),
    					context.getResources().getString(R.string.failed_to_load_ad_xml_message), url.toString());
        }
	  	}
		}

		return parsedCreative;
  }

  /**
   * Returns the same Configuration.ORIENTATION_* constants that AdUnit.getOrientation yields, so
   * the two can be compared directly.
   */
  public static int getCurrentOrientation(Context ctx)
  {
    final Configuration configuration = ctx.getResources().getConfiguration();
    return configuration.orientation;
  }

  /**
   * For example, 2.0 means one dp equals two pixels.
   */
  public static float getDeviceUiScale(Context context)
  {
    return context.getResources().getDisplayMetrics().density;
  }

  /**
   * Treats width and height as dp and returns pixel sizes, truncated to int. For example, 100x50
   * at density 2.0 gives 200x100.
   */
  public static ViewGroup.LayoutParams convertFromPixelsToDip(int width, int height, DisplayMetrics displayMetrics)
  {
    float widthInDip = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, displayMetrics);
    float heightInDip = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, displayMetrics);
    return new ViewGroup.LayoutParams((int)widthInDip, (int)heightInDip);
  }

  public static void initHandler()
  {

  }
  
  /**
   * Returns the stored map while it is unexpired. Otherwise it fetches a fresh cookie and stores
   * the decoded map with its expiry. If the fetch yields no cookie, it returns null and leaves
   * storage unchanged.
   */
  public static Map<String, String> getCRBLMSegments(Context context, String swid)
  {
    Map<String, String> crblmSegments = null;
    if(CrblmStorage.hasCrblm(context))
    {
      if (!CrblmStorage.isCrblmExpired(context))
      {
        // We have a valid crblm value, so just return it.
        return CrblmStorage.getCrblmValue(context);
      }
    }
    
    // we don't have a crblm value or the value has expired, 
    // so get a fresh one. In either case we need an epoch (a random number)

    // get epoch
    String randomString = getRandomDigitString();
    // The random digit string is sent as the guid query value.
    String crblmUrl = String.format(Locale.US, "http://log.example/log?srvc=sz&guid=%1$s&a=100", randomString);
    String crblmCookie = getCRBLMCookieFromNetwork(crblmUrl, swid);
    
    if (TextUtils.isEmpty(crblmCookie) == false)
    {
      // For "CRBLM=v;Max-Age=3600", the value is "v" and the expiry becomes now plus 3,600,000 ms.
      // Without a Max-Age item, the expiry is the current time.
      String[] cookieItems = crblmCookie.split(";");
      String crblmString = null;
      // Expiry time: now plus the cookie's Max-Age
      long crblmMaxAge = System.currentTimeMillis();
      for (String cookieItem: cookieItems)
      {
        if (cookieItem.startsWith("CRBLM="))
        {
          String[] crblmStringItems = cookieItem.split("=");
          // Takes the text between the first and second '=' of the item.
          crblmString = crblmStringItems[1];
        }
        else if (cookieItem.startsWith("Max-Age="))
        {
          String[] maxAgeStringItems = cookieItem.split("=");
          // Max-Age is in seconds, so it is multiplied by 1000 to add to the millisecond clock.
          crblmMaxAge += Long.valueOf(maxAgeStringItems[1]) * 1000;
        }
      }
      
      crblmSegments = decodeCRBLM(crblmString);
      
      // store this to preferences
      CrblmStorage.storeCrblm(context, crblmSegments, crblmMaxAge);
    }
    
    return crblmSegments;
  }

  /**
   * Only the keys are used and the values are ignored. For example, {"12":"7","30":"1"} with ";"
   * gives ";seg=12;seg=30", in the map's iteration order. An empty map gives "".
   */
  public static String getDeliminatedString(Map<String,String> map, String deliminator)
  {
    StringBuilder sb = new StringBuilder("");
    for ( String key : map.keySet() )
    {
      sb.append(deliminator);
      sb.append("seg=");
      sb.append(key);
    }
    return sb.toString();
  }

  /**
   * Sends the SWID as a cookie and returns the first Set-Cookie header starting with "CRBLM". It
   * returns null on a response other than 200, no match, or an error.
   */
  private static String getCRBLMCookieFromNetwork(String crblmUrl, String swid)
  {
    if (crblmUrl == null)
    {
      return null;
    }

    HttpURLConnection urlConnection = null;
    InputStream inputStream = null;
    String crblmCookie = null;
    try
    {
      URL uri = new URL(crblmUrl);
      urlConnection = (HttpURLConnection)uri.openConnection();

      // Set the SWID for this request
      urlConnection.setRequestProperty("Cookie", "SWID="+swid+";");

      if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK)
      {
        return null;
      }

      inputStream = urlConnection.getInputStream();

      Map<String, List<String>> headerMap = urlConnection.getHeaderFields();
      List<String> cookies = headerMap.get("Set-Cookie");
      if (cookies != null)
      {
        Iterator iterator = cookies.iterator();
        while(iterator.hasNext())
        {
          String cookie = (String)iterator.next();
          if(cookie.startsWith("CRBLM"))
          {
            // Use the first CRBLM cookie
            crblmCookie = cookie;
            break;
          }
        }
      }
    }
    catch (OutOfMemoryError e)
    {
      System.gc();
    }
    catch (MalformedURLException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      if (inputStream != null)
      {
        try
        {
          inputStream.close();
        }
        catch (IOException e)
        {
        }
      }

      if (urlConnection != null)
      {
        urlConnection.disconnect();
      }
    }

    return crblmCookie;
  }

  private static String getRandomDigitString()
  {
    Random rand = new Random(); 
    long epoch = rand.nextLong();
    // "%10d" right-aligns the number in a field at least ten characters wide, padding with spaces.
    return (String.format(Locale.US, "%10d", epoch));
  }
  
  /**
   * Text without the "CBLM-001:" prefix gives an empty map. Each 4-character group of the payload
   * yields up to three bytes, and bits counts each byte's position in a 6-byte record.
   */
  private static Map<String, String> decodeCRBLM(String crblmString)
  {
    Map<String, String> segmentMap = new HashMap<String, String>();
    final String KEYSTR_001 = "CBLM-001:";
    if(crblmString.startsWith(KEYSTR_001))
    {
      String encData = crblmString.substring(KEYSTR_001.length());
        
        String key = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";
        int len = encData.length();
        int bits = 0; // position of the current byte within a 6-byte record
        int cc = 0; // keep track of current crblm dict id
        int cv = 0; // value assembled so far
        // Only whole groups of 4 characters are decoded
        for (int i=0; i < len-(len%4);)
        {
          // ob and oc are 6-bit indexes into key. The group's first byte is ob's six bits followed
          // by oc's top two bits.
          int ob = key.indexOf(encData.charAt(i++));
          int oc = key.indexOf(encData.charAt(i++));

          // first byte of the group; only position 0 goes into the high byte
          int ch = (ob << 2 | oc >> 4) << (bits == 0 ? 8 : 0) | cv;
          bits += 1;
          bits %= 6;
          // cv carries the partial value into the next byte. It resets to 0 when bits becomes 0 or
          // 2, so the id starts fresh at position 0 and the value at position 2.
          cv = (bits == 0 || bits == 2) ? 0 : ch;

          int od = key.indexOf(encData.charAt(i++));
          // Index 64 in key is '=', the padding character, so a padded group yields fewer bytes
          // and advances bits less.
          if (od != 64)
          {
            // second byte of the group
            int nextBits = bits + 1;
            ch = cv | ((oc & 0xF) << 4 | od >> 2) << (bits == 0 ? 8 : 0);

            //assign DICT id
            if (nextBits - 2 == 0)
            {
              // Position 1 completes the 16-bit id: the byte at position 0 was shifted into the
              // high byte, and this byte is OR-ed in as the low byte.
              cc = ch;
            }

            bits = nextBits % 6;
            cv = (bits == 0 || bits == 2) ? 0 : ch;
          }

          int oe = key.indexOf(encData.charAt(i++));
          if (oe != 64)
          {
            // third byte of the group
            int nextBits = bits + 1;
            ch = cv | (oe | (od & 0x3) << 6) << (bits == 0 ? 8 : 0);

            // record complete: store the dict id and its value
            if (nextBits - 6 == 0)
            {
              // At positions 2 to 5 bits is nonzero, so no byte is shifted and the stored value is
              // the bitwise OR of those four bytes. For example, id bytes 0x01 and 0x2C give the
              // key "300".
              segmentMap.put(String.valueOf(cc), String.valueOf(ch));
            }

            bits = nextBits % 6;
            cv = (bits == 0 || bits == 2) ? 0 : ch;
          }
        }
    }

    return segmentMap;
  }

  /**
   * The context argument is not used. The value is kept in a static field shared by all callers.
   */
  public static void setUserAgent(Context context, String userAgent)
  {
    mUserAgent = userAgent;
  }

	public static String getUserAgent(Context context)
	{
		return mUserAgent;
	}
}
