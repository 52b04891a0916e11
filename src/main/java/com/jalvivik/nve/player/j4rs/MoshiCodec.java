/*
 * Implements the j4rs JSON Codec with Moshi, so that values pass between Java and Rust as JSON.
 * The constructor registers adapters for five ad-insertion types plus one adapter factory. encode
 * picks an adapter by the object's runtime class, and decode picks one by a class name loaded
 * through Class.forName. decodeArrayContents parses a list of Element wrappers, each carrying a
 * class name and a JSON string, and decodes each entry with its own class's adapter.
 */
package com.jalvivik.nve.player.j4rs;

import androidx.annotation.Keep;

import com.jalvivik.androidmediaplugin.playio.AdSession;
import com.jalvivik.androidmediaplugin.playio.InsertionMode;
import com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement;
import com.jalvivik.androidmediaplugin.playio.InsertionPointVisualElementType;
import com.jalvivik.androidmediaplugin.playio.LiveAvailType;
import com.jalvivik.nve.player.j4rs.json.adapters.AdSessionAdapter;
import com.jalvivik.nve.player.j4rs.json.adapters.InsertionModeAdapter;
import com.jalvivik.nve.player.j4rs.json.adapters.InsertionPointPlacementAdapter;
import com.jalvivik.nve.player.j4rs.json.adapters.InsertionPointVisualElementTypeAdapter;
import com.jalvivik.nve.player.j4rs.json.adapters.LiveInterstitialTypeAdapter;
import com.jalvivik.nve.player.j4rs.json.adapters.RecipeAdapterFactory;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.astonbitecode.j4rs.api.services.json.Codec;
import org.astonbitecode.j4rs.api.services.json.exceptions.JsonCodecException;

@Keep
public class MoshiCodec implements Codec {

  /**
   * Built once: the List<Element> type that decodeArrayContents asks Moshi to read.
   */
  private static final Type elementListType = Types.newParameterizedType(List.class, Element.class);
  private final Moshi moshi;

  public MoshiCodec() {
    Moshi.Builder builder = new Moshi.Builder();
    builder.add(InsertionPointVisualElementType.class, new InsertionPointVisualElementTypeAdapter());
    builder.add(InsertionMode.class, new InsertionModeAdapter());
    builder.add(LiveAvailType.class, new LiveInterstitialTypeAdapter());
    builder.add(AdSession.class, new AdSessionAdapter());
    builder.add(InsertionPointPlacement.class, new InsertionPointPlacementAdapter());
    builder.add(new RecipeAdapterFactory());
    // Built once and reused for every call; Moshi caches the adapters it has looked up.
    moshi = builder.build();
  }

  @Override
  public <T> String encode(T object) throws JsonCodecException {
    // The adapter is chosen by the object's runtime class, so a subclass gets its own adapter;
    // only RuntimeExceptions are wrapped into JsonCodecException.
    try {
      //noinspection unchecked
      return moshi.adapter((Class<T>) object.getClass()).toJson(object);
    } catch (RuntimeException e) {
      throw new JsonCodecException("Encode j4rs object error, type=" + object.getClass(), e);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T decode(String json, String className) throws JsonCodecException {
    try {
      // className must be a name that Class.forName accepts (a nested class uses $); an unknown
      // name becomes a JsonCodecException.
      Class<?> type = Class.forName(className);
      return (T) moshi.adapter(type).fromJson(json);
    } catch (RuntimeException | ClassNotFoundException | IOException e) {
      throw new JsonCodecException("Decode j4rs object error, type=" + className, e);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object[] decodeArrayContents(String json) throws JsonCodecException {
    try {
      // If the JSON decodes to null, iterating throws NullPointerException, which the outer catch
      // turns into a JsonCodecException.
      List<Element> elements = (List<Element>) moshi.adapter(elementListType).fromJson(json);
      List<Object> returnArray = new ArrayList<>();
      // Input order is kept. For example, two elements naming different classes give a two-item
      // array, with each item decoded by its own class's adapter.
      for (Element element : elements) {
        try {
          final Rust rust = element.getRust();
          Class<?> type = Class.forName(rust.getClassName());
          returnArray.add(moshi.adapter(type).fromJson(rust.getJson()));
        } catch (ClassNotFoundException | IOException e) {
          // One unknown class or unreadable entry aborts the whole array, and no partial result is
          // returned.
          throw new JsonCodecException("Fail to parse type=" + element.getRust().getClassName(), e);
        }
      }
      // An empty element list yields an empty array.
      return returnArray.toArray(new Object[0]);
    } catch (NullPointerException | IOException e) {
      throw new JsonCodecException("Decode array contents error", e);
    }
  }

}
