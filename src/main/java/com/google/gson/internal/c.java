/*
 * Merges pairs of UI property models in place: each public static method takes a base model and an
 * override model of the same type and writes override values into base fields that the
 * Internal.c.q check flags, then returns or keeps the base model. The whole-model methods a, c, d,
 * e and f call the smaller helpers g, j, k, l, m, o, p and q for nested parts, and b shares its
 * section logic with l; k is the innermost step, reached through b, l, o, p and q. Several steps
 * read the static flag OTCmpUtils.useDefaultUserPrefs, so the results depend on its value at call
 * time. Some steps hand the override's nested objects to the base, so after a merge the two models
 * can share those objects. The class also acts as an ObjectConstructor whose construct returns a
 * new empty ArrayList.
 */
package com.google.gson.internal;

import com.lansano.otpublishers.headless.UI.UIProperty.a;
import com.lansano.otpublishers.headless.UI.UIProperty.b;
import com.lansano.otpublishers.headless.UI.UIProperty.e;
import com.lansano.otpublishers.headless.UI.UIProperty.f;
import com.lansano.otpublishers.headless.UI.UIProperty.h;
import com.lansano.otpublishers.headless.UI.UIProperty.i;
import com.lansano.otpublishers.headless.UI.UIProperty.j;
import com.lansano.otpublishers.headless.UI.UIProperty.k;
import com.lansano.otpublishers.headless.UI.UIProperty.o;
import com.lansano.otpublishers.headless.UI.UIProperty.p;
import com.lansano.otpublishers.headless.UI.UIProperty.q;
import com.lansano.otpublishers.headless.UI.UIProperty.r;
import com.lansano.otpublishers.headless.UI.UIProperty.s;
import com.lansano.otpublishers.headless.UI.UIProperty.u;
import com.lansano.otpublishers.headless.UI.UIProperty.x;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Holds no state; every merge method is static and depends only on its arguments and the
 * OTCmpUtils flag.
 */
public final class c implements ObjectConstructor {

  /**
   * Fills blank fields of {@code o} with the values of {@code t}; a few fields are taken from
   * {@code t} as they are.
   *
   * @param o model to fill
   * @param t fallback model
   * @return the filled model, or the other argument when one of them is null
   */
  public static a a(a o, a t) {
    // A null base yields the override unchanged and a null override yields the base unchanged, so
    // the caller gets null only when both are null.
    if (o == null) return t;
    if(t == null) return o;

    // Every String field below follows the same two-step rule: take the override's value when the
    // Internal.c.q check flags the base value, then write the pick back only if it is non-null and
    // not itself flagged. For example, if o.z is flagged and t.z holds a value the check accepts,
    // o.z gets t.z; if both are flagged, o.z keeps its old value.
    String preferredValue = o.z;
    String overRideValue = t.z;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      o.z = preferredValue;
      // The base takes over t.B itself after its a is set to the picked value, so o.B and t.B end
      // up as one object and the write to a shows through both models.
      i iu = t.B;
      iu.a = preferredValue;
      o.B = iu;
    }
    preferredValue = o.a;
    overRideValue = t.a;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      o.a = preferredValue;
    }
    preferredValue = o.m;
    overRideValue = t.m;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      o.m = preferredValue;
    }
    // Text parts go through this class's q, which fills each field of the base text object in
    // place and merges its spacing through k; the reassignment stores back the same object.
    com.lansano.otpublishers.headless.UI.UIProperty.c preferredTextCta = o.t;
    com.lansano.otpublishers.headless.UI.UIProperty.c overRideTextCta = t.t;
    q(preferredTextCta, overRideTextCta);
    o.t = preferredTextCta;
    com.lansano.otpublishers.headless.UI.UIProperty.c preferredTextObject = o.s;
    com.lansano.otpublishers.headless.UI.UIProperty.c overRideTextObject = t.s;
    q(preferredTextObject, overRideTextObject);
    o.s = preferredTextObject;
    com.lansano.otpublishers.headless.UI.UIProperty.c preferredColorObject = o.v;
    com.lansano.otpublishers.headless.UI.UIProperty.c overRideColorObject = t.v;
    // o fills only c and the spacing of this part, unlike q, which also fills e, b_3 and d.
    o(preferredColorObject, overRideColorObject);
    o.v = preferredColorObject;
    String preferredColor = o.h;
    String overRideColor = t.h;
    preferredColor = com.lansano.otpublishers.headless.Internal.c.q(preferredColor) ? overRideColor : preferredColor;
    // requireNonNull throws NullPointerException when the picked value is null, so this color must
    // come from one of the two models; unlike the fields above, the pick is stored even if the
    // check flags it.
    o.h = Objects.requireNonNull(preferredColor);
    b preferredStyle = o.w;
    b overRideStyle = t.w;
    // g writes into o.w in place, so this base style object must be non-null or the call throws
    // NullPointerException.
    g(preferredStyle, overRideStyle);
    o.w = preferredStyle;
    e preferredToggle = o.x;
    e overRideToggle = t.x;
    // Both toggle parts run through p, which also reads OTCmpUtils.useDefaultUserPrefs.
    p(preferredToggle, overRideToggle);
    o.x = preferredToggle;
    preferredToggle = o.y;
    overRideToggle = t.y;
    p(preferredToggle, overRideToggle);
    o.y = preferredToggle;
    preferredColor = o.f;
    overRideColor = t.f;
    preferredColor = com.lansano.otpublishers.headless.Internal.c.q(preferredColor) ? overRideColor : preferredColor;
    o.f = Objects.requireNonNull(preferredColor);
    preferredColor = o.g;
    overRideColor = t.g;
    preferredColor = com.lansano.otpublishers.headless.Internal.c.q(preferredColor) ? overRideColor : preferredColor;
    o.g = Objects.requireNonNull(preferredColor);
    com.lansano.otpublishers.headless.UI.UIProperty.c preferredTextModel = o.u;
    com.lansano.otpublishers.headless.UI.UIProperty.c overRideTextModel = t.u;
    q(preferredTextModel, overRideTextModel);
    o.u = preferredTextModel;
    preferredValue = o.c;
    overRideValue = t.c;
    preferredValue = com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      o.c = preferredValue;
    }
    preferredValue = o.d;
    overRideValue = t.d;
    preferredValue = com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      o.d = preferredValue;
    }
    // Unlike the other fields, everything in this block runs only while the SDK uses the CMP default
    // user store (OTCmpUtils.useDefaultUserPrefs).
    if (com.lansano.otpublishers.headless.cmp.OTCmpUtils.useDefaultUserPrefs) {
      // the override model is kept, with the base model's font and spacing carried over
      com.lansano.otpublishers.headless.UI.UIProperty.t overRideGroupHeaderIds = t.A;
      // This path requires o.A, its text a, that text's spacing and t.A.a to be non-null;
      // otherwise a NullPointerException stops the merge after the earlier fields were already
      // written into o.
      com.lansano.otpublishers.headless.UI.UIProperty.t defaultGroupHeaderIds = o.A;
      com.lansano.otpublishers.headless.UI.UIProperty.c defaultGroupTextModel = defaultGroupHeaderIds.a;
      // Here the direction flips: the base text's c is copied into the override's text whenever
      // the check accepts it.
      if (!com.lansano.otpublishers.headless.Internal.c.q(defaultGroupTextModel.c)) {
        overRideGroupHeaderIds.a.c = defaultGroupTextModel.c;
      }
      h defaultGroupPadding = defaultGroupTextModel.a;
      // k fills the base spacing's b from the override spacing, and that base spacing object then
      // replaces the override's, so the kept override text ends up holding the base spacing.
      k(defaultGroupPadding, overRideGroupHeaderIds.a.a);
      overRideGroupHeaderIds.a.a = defaultGroupPadding;
      // The override's A object replaces the base's, so o.A and t.A are the same object
      // afterwards.
      o.A = overRideGroupHeaderIds;

      // These three colors are copied from the override whenever non-null, without the
      // Internal.c.q check, so an override value wins even over a base value the check would
      // accept.
      String defaultConsentColor = t.j;
      if (defaultConsentColor != null) {
        o.j = defaultConsentColor;
      }
      String defaultLegitIntColor = t.k;
      if (defaultLegitIntColor != null) {
        o.k = defaultLegitIntColor;
      }
      String defaultDoNotSellColor = t.l;
      if (defaultDoNotSellColor != null) {
        o.l = defaultDoNotSellColor;
      }
    }
    // p is copied from the override unconditionally, even when null and even when the flag is off.
    o.p = t.p;

    // The returned model is the same o object the caller passed in, now filled.
    return o;
  }

  /**
   * Fills blank fields of a section model. When {@code globalModuleOverRideName} is given, its
   * font is preferred over the one of {@code overRideModel}.
   *
   * @param baseModule model to fill
   * @param overRideModel fallback model
   */
  public static j b(j baseModule, j overRideModel, q globalModuleOverRideName) {
    // Without a global model the section goes through l, which fills the same fields as the code
    // below but takes c from the override section instead of from the global model.
    if (globalModuleOverRideName == null) {
      l(baseModule, overRideModel);
      return baseModule;
    }

    com.lansano.otpublishers.headless.UI.UIProperty.c sectionBaseText = baseModule.a;
    com.lansano.otpublishers.headless.UI.UIProperty.c sectionOverRideText = overRideModel.a;

    // When a text value is written back, d becomes the string "true" even if the base already held
    // the text and kept it; for example, a base e of "Yes" that passes the check is written back
    // unchanged and d is still set.
    String contentText = sectionBaseText.e;
    String overRideContentText = sectionOverRideText.e;
    contentText = com.lansano.otpublishers.headless.Internal.c.q(contentText) ? overRideContentText : contentText;
    if (contentText != null && !com.lansano.otpublishers.headless.Internal.c.q(contentText)) {
      sectionBaseText.e = contentText;
      sectionBaseText.d = String.valueOf(true);
    }
    String contentColor = sectionBaseText.b_3;
    String overRideTextColor = sectionOverRideText.b_3;
    contentColor = com.lansano.otpublishers.headless.Internal.c.q(contentColor) ? overRideTextColor : contentColor;
    if (contentColor != null && !com.lansano.otpublishers.headless.Internal.c.q(contentColor)) {
      sectionBaseText.b_3 = contentColor;
    }
    // When the base c is flagged, the global model's b is tried first; if that is null or flagged,
    // the override text's c is used when it passes the check; if both fail, c keeps its old value.
    String fontFamily = sectionBaseText.c;
    String fontOverRide = globalModuleOverRideName.b;
    fontFamily = com.lansano.otpublishers.headless.Internal.c.q(fontFamily) ? fontOverRide : fontFamily;
    if (fontFamily != null && !com.lansano.otpublishers.headless.Internal.c.q(fontFamily)) {
      sectionBaseText.c = fontFamily;
    } else if (sectionOverRideText.c != null
        && !com.lansano.otpublishers.headless.Internal.c.q(sectionOverRideText.c)) {
      sectionBaseText.c = sectionOverRideText.c;
    }

    // k fills the base spacing in place from the override spacing; the base spacing object must be
    // non-null.
    h preferredSpacing = sectionBaseText.a;
    h overRideSpacing = sectionOverRideText.a;
    k(preferredSpacing, overRideSpacing);
    sectionBaseText.a = preferredSpacing;
    baseModule.a = sectionBaseText;

    // The section's own b, not its text's, gets the usual fill from the override, with no part for
    // the global model.
    fontFamily = baseModule.b;
    fontOverRide = overRideModel.b;
    fontFamily = com.lansano.otpublishers.headless.Internal.c.q(fontFamily) ? fontOverRide : fontFamily;
    if (fontFamily != null && !com.lansano.otpublishers.headless.Internal.c.q(fontFamily)) {
      baseModule.b = fontFamily;
    }

    // The base object is returned, so callers may assign the result back or ignore it.
    return baseModule;
  }

  /**
   * Fills blank fields of a banner model.
   *
   * @param o base model
   * @param t override model
   * @return fully merged model
   */
  public static r c(r o, r t, q globalProperty) {
    // With no base, the override is returned after its sections r, q and s get globalProperty.b as
    // their text c, when that value passes the check; on that path t must be non-null.
    if (o == null) {
      if (globalProperty != null && !com.lansano.otpublishers.headless.Internal.c.q(globalProperty.b)) {
        final String globalFontFamily = globalProperty.b;
        t.r.a.c = globalFontFamily;
        t.q.a.c = globalFontFamily;
        // After this, s and q share one text object, so a later write to either text changes both.
        t.s.a = t.q.a;
      }
      return t;
    }
    String preferredValue = o.a;
    String overRideValue = t.a;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      o.a = preferredValue;
    }
    preferredValue = o.f;
    // The fallback for f comes from the nested t.t.a, not from a top-level field of t.
    String overRideAccValue = t.t.a;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideAccValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      o.f = preferredValue;
      // As in a, the override's t object is handed to the base, so o.t and t.t become the same
      // object.
      i iu = t.t;
      iu.a = preferredValue;
      o.t = iu;
    }
    preferredValue = o.c;
    overRideValue = t.c;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      o.c = preferredValue;
    }
    preferredValue = o.d;
    overRideValue = t.d;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      o.d = preferredValue;
    }
    // text objects ----------------------------------------------------------------------
    com.lansano.otpublishers.headless.UI.UIProperty.c preferredTextObject = o.k;
    com.lansano.otpublishers.headless.UI.UIProperty.c overRideTextObject = t.k;
    // Each of the six text parts k to p is filled in place by this class's q.
    q(preferredTextObject, overRideTextObject);
    o.k = preferredTextObject;
    preferredTextObject = o.l;
    overRideTextObject = t.l;
    q(preferredTextObject, overRideTextObject);
    o.l = preferredTextObject;
    preferredTextObject = o.m;
    overRideTextObject = t.m;
    q(preferredTextObject, overRideTextObject);
    o.m = preferredTextObject;
    preferredTextObject = o.n;
    overRideTextObject = t.n;
    q(preferredTextObject, overRideTextObject);
    o.n = preferredTextObject;
    preferredTextObject = o.o;
    overRideTextObject = t.o;
    q(preferredTextObject, overRideTextObject);
    o.o = preferredTextObject;
    preferredTextObject = o.p;
    overRideTextObject = t.p;
    q(preferredTextObject, overRideTextObject);
    o.p = preferredTextObject;

    // With the flag on, the override's p text e replaces the base value whenever the check accepts
    // it, even a value that q above had kept.
    if (com.lansano.otpublishers.headless.cmp.OTCmpUtils.useDefaultUserPrefs
        && !com.lansano.otpublishers.headless.Internal.c.q(t.p.e)) {
      o.p.e = t.p.e;
    }

    // Each section goes through b with the same globalProperty, which routes to l when that is
    // null; b returns the base section, so the assignment keeps the same object.
    o.r = b(o.r, t.r, globalProperty);
    o.q = b(o.q, t.q, globalProperty);
    o.s = b(o.s, t.s, globalProperty);

    return o;
  }

  /**
   * Fills blank fields of a layout model.
   *
   * @param o base model
   * @param t override model
   * @return fully merged model
   */
  public static s d(s o, s t, q globalProperty) {
    // A null base returns the override; when globalProperty.b passes the check, the override's
    // section S first gets it as its text c, and a null override then yields null.
    if (o == null) {
      if (globalProperty != null && !com.lansano.otpublishers.headless.Internal.c.q(globalProperty.b)) {
        final String globalFontFamily = globalProperty.b;
        if (t == null) return null;
        t.S.a.c = globalFontFamily;
      }
      return t;
    }
    // A null override returns the base untouched, skipping every fill below.
    if (t == null) return o;
    String preferredValue = o.a;
    String overRideValue = t.a;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      o.a = preferredValue;
    }
    preferredValue = o.i;
    overRideValue = t.i;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      o.i = preferredValue;
    }
    preferredValue = o.h;
    overRideValue = t.h;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      o.h = preferredValue;
    }
    // j and s are copied from the override unconditionally, so a null there replaces the base
    // value.
    o.j = t.j;
    o.s = t.s;
    // top level text object changes --------------------------------------------------------------
    com.lansano.otpublishers.headless.UI.UIProperty.c preferredTextObject = o.z;
    com.lansano.otpublishers.headless.UI.UIProperty.c overRideTextObject = t.z;
    q(preferredTextObject, overRideTextObject);
    o.z = preferredTextObject;
    preferredTextObject = o.B;
    overRideTextObject = t.B;
    q(preferredTextObject, overRideTextObject);
    o.B = preferredTextObject;
    preferredTextObject = o.F;
    overRideTextObject = t.F;
    q(preferredTextObject, overRideTextObject);
    o.F = preferredTextObject;
    preferredTextObject = o.D;
    overRideTextObject = t.D;
    q(preferredTextObject, overRideTextObject);
    o.D = preferredTextObject;
    preferredTextObject = o.E;
    overRideTextObject = t.E;
    q(preferredTextObject, overRideTextObject);
    o.E = preferredTextObject;
    // Z, and X and Y below, store the pick without the second check, so a null or flagged override
    // value can replace a flagged base value.
    preferredValue = o.Z;
    overRideValue = t.Z;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    o.Z = preferredValue;
    preferredTextObject = o.A;
    overRideTextObject = t.A;
    q(preferredTextObject, overRideTextObject);
    o.A = preferredTextObject;
    preferredTextObject = o.G;
    overRideTextObject = t.G;
    q(preferredTextObject, overRideTextObject);
    o.G = preferredTextObject;
    preferredTextObject = o.H;
    overRideTextObject = t.H;
    q(preferredTextObject, overRideTextObject);
    o.H = preferredTextObject;
    preferredTextObject = o.K;
    overRideTextObject = t.K;
    q(preferredTextObject, overRideTextObject);
    o.K = preferredTextObject;
    preferredTextObject = o.C;
    overRideTextObject = t.C;
    q(preferredTextObject, overRideTextObject);
    o.C = preferredTextObject;
    preferredValue = o.X;
    overRideValue = t.X;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    o.X = preferredValue;
    preferredValue = o.Y;
    overRideValue = t.Y;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    o.Y = preferredValue;
    // section objects ----------------------------------------------------------------------
    j preferredSectionObject = b(o.S, t.S, globalProperty);
    final j overRideAboutSection = t.S;
    preferredSectionObject.d = overRideAboutSection.d;
    preferredSectionObject.e = overRideAboutSection.a();
    o.S = preferredSectionObject;
    preferredSectionObject = o.T;
    j overRideSectionObject = t.T;
    // T and U go through l directly, so the global model plays no part for them.
    l(preferredSectionObject, overRideSectionObject);
    o.T = preferredSectionObject;
    preferredSectionObject = o.U;
    overRideSectionObject = t.U;
    l(preferredSectionObject, overRideSectionObject);
    com.lansano.otpublishers.headless.UI.UIProperty.c textOverRideValue = t.U.a;
    preferredValue = textOverRideValue.e;
    // After l, the override text e is forced in whenever non-null, without the check, and f is
    // copied even when null.
    if (preferredValue != null) preferredSectionObject.a.e = preferredValue;
    preferredSectionObject.a.f = textOverRideValue.f;
    o.U = preferredSectionObject;
    // k here and l further down are copied from the override unconditionally.
    o.k = t.k;
    e preferredToggle = o.L;
    e overRideToggle = t.L;
    p(preferredToggle, overRideToggle);
    o.L = preferredToggle;
    preferredToggle = o.M;
    overRideToggle = t.M;
    p(preferredToggle, overRideToggle);
    o.M = preferredToggle;
    preferredToggle = o.N;
    overRideToggle = t.N;
    p(preferredToggle, overRideToggle);
    o.N = preferredToggle;
    f preferredGroup = o.O;
    f overRideGroup = t.O;
    // j first runs p on the group's i part, then fills more group fields in place.
    j(preferredGroup, overRideGroup);
    o.O = preferredGroup;
    if (com.lansano.otpublishers.headless.cmp.OTCmpUtils.useDefaultUserPrefs) {
      // With the flag on, the override's O.h.c replaces the base value directly, with no check and
      // even when null.
      o.O.h.c = overRideGroup.h.c;
    }
    com.lansano.otpublishers.headless.UI.UIProperty.c preferredIcon = o.J;
    com.lansano.otpublishers.headless.UI.UIProperty.c overRideIcon = t.J;
    // o fills c and spacing of the J part; e is then taken from the override whenever the check
    // accepts it, so the override wins there.
    o(preferredIcon, overRideIcon);
    if (!com.lansano.otpublishers.headless.Internal.c.q(overRideIcon.e))
      preferredIcon.e = overRideIcon.e;
    o.l = t.l;
    o.J = preferredIcon;
    preferredIcon = o.I;
    overRideIcon = t.I;
    o(preferredIcon, overRideIcon);
    o.I = preferredIcon;
    k preferredOption = o.P;
    k overRideOption = t.P;
    // m fills the option's b and a in place.
    m(preferredOption, overRideOption);
    o.P = preferredOption;
    // With the flag on, d is set from P.c() after m has filled P, so this step must stay after the
    // m call.
    if (com.lansano.otpublishers.headless.cmp.OTCmpUtils.useDefaultUserPrefs) {
      // 0 and 8 are View.VISIBLE and View.GONE
      o.P.d = o.P.c() ? 0 : 8;
    }
    preferredValue = o.c;
    overRideValue = t.c;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      o.c = preferredValue;
    }
    preferredValue = o.d;
    overRideValue = t.d;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      o.d = preferredValue;
    }
    preferredValue = o.b;
    overRideValue = t.b;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      o.b = preferredValue;
    }
    // y, c0 and d0 are copied unconditionally from the override.
    o.y = t.y;
    o.c0 = t.c0;
    o.d0 = t.d0;

    return o;
  }

  /** Fills blank fields of a footer model. */
  public static u e(u or, u ot) {
    // A null base returns ot; a non-null base needs a non-null ot, whose fields are read at once.
    if (or == null) return ot;

    String preferredValue = or.a;
    String overRideValue = ot.a;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      or.a = preferredValue;
    }
    preferredValue = or.e;
    // The fallback for e is the nested ot.s.a, and when e is written the override's s object is
    // handed to the base, so both models share it.
    overRideValue = ot.s.a;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      or.e = preferredValue;
      i iu = ot.s;
      iu.a = preferredValue;
      or.s = iu;
    }
    com.lansano.otpublishers.headless.UI.UIProperty.c preferredTextObject = or.k;
    com.lansano.otpublishers.headless.UI.UIProperty.c overRideTextObject = ot.k;
    q(preferredTextObject, overRideTextObject);
    or.k = preferredTextObject;
    preferredTextObject = or.l;
    overRideTextObject = ot.l;
    q(preferredTextObject, overRideTextObject);
    or.l = preferredTextObject;
    preferredTextObject = or.p;
    overRideTextObject = ot.p;
    q(preferredTextObject, overRideTextObject);
    or.p = preferredTextObject;
    e preferredToggleObject = or.r;
    e overRideTogglerObject = ot.r;
    p(preferredToggleObject, overRideTogglerObject);
    or.r = preferredToggleObject;
    com.lansano.otpublishers.headless.UI.UIProperty.c preferredColorObject = or.q;
    com.lansano.otpublishers.headless.UI.UIProperty.c overRideColorObject = ot.q;
    o(preferredColorObject, overRideColorObject);
    or.q = preferredColorObject;
    // The pick for o is computed here but written back only after the two colors, so a
    // NullPointerException from requireNonNull leaves or.o unchanged.
    preferredValue = or.o;
    overRideValue = ot.o;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    String preferredColor = or.c;
    String overRideColor = ot.c;
    preferredColor = com.lansano.otpublishers.headless.Internal.c.q(preferredColor) ? overRideColor : preferredColor;
    // As in a, requireNonNull throws when neither model supplies a non-null color; the pick is
    // stored even if the check flags it.
    or.c = Objects.requireNonNull(preferredColor);
    preferredColor = or.d;
    overRideColor = ot.d;
    preferredColor = com.lansano.otpublishers.headless.Internal.c.q(preferredColor) ? overRideColor : preferredColor;
    or.d = Objects.requireNonNull(preferredColor);
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      or.o = preferredValue;
    }
    b preferredStyle = or.n;
    b overRideStyle = ot.n;
    g(preferredStyle, overRideStyle);
    or.n = preferredStyle;
    preferredTextObject = or.m;
    overRideTextObject = ot.m;
    q(preferredTextObject, overRideTextObject);
    or.m = preferredTextObject;
    // u comes from the override unconditionally.
    or.u = ot.u;

    return or;
  }

  /**
   * Fills blank fields of a header model.
   */
  public static x f(x baseHeader,
      x overRideHeader, q globalModuleOverRideName) {
    // A null base returns the override, whose j section text gets globalModuleOverRideName.b as c
    // when that value passes the check; the override must then be non-null.
    if (baseHeader == null) {
      if (globalModuleOverRideName != null
          && !com.lansano.otpublishers.headless.Internal.c.q(globalModuleOverRideName.b)) {
        // Pass global text font family
        overRideHeader.j.a.c = globalModuleOverRideName.b;
      }
      return overRideHeader;
    }

    String preferredValue = baseHeader.a;
    String overRideValue = overRideHeader.a;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      baseHeader.a = preferredValue;
    }
    preferredValue = baseHeader.k;
    // The fallback for k is the nested l.a of the override, and when k is written the override's l
    // object moves to the base, shared by both headers.
    overRideValue = overRideHeader.l.a;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      baseHeader.k = preferredValue;
      i iu = overRideHeader.l;
      iu.a = preferredValue;
      baseHeader.l = iu;
    }

    preferredValue = baseHeader.b;
    overRideValue = overRideHeader.b;
    preferredValue = com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      baseHeader.b = preferredValue;
    }
    preferredValue = baseHeader.c;
    overRideValue = overRideHeader.c;
    preferredValue = com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      baseHeader.c = preferredValue;
    }
    com.lansano.otpublishers.headless.UI.UIProperty.c preferredTextObject = baseHeader.e;
    com.lansano.otpublishers.headless.UI.UIProperty.c overRideTextObject = overRideHeader.e;
    q(preferredTextObject, overRideTextObject);
    baseHeader.e = preferredTextObject;
    preferredTextObject = baseHeader.f;
    overRideTextObject = overRideHeader.f;
    q(preferredTextObject, overRideTextObject);
    baseHeader.f = preferredTextObject;
    preferredTextObject = baseHeader.g;
    overRideTextObject = overRideHeader.g;
    q(preferredTextObject, overRideTextObject);
    baseHeader.g = preferredTextObject;
    j preferredObject = baseHeader.j;
    j overRideObject = overRideHeader.j;
    // The j section goes through b, so a non-null global model supplies its text c before the
    // override section does.
    baseHeader.j = b(preferredObject, overRideObject, globalModuleOverRideName);
    preferredTextObject = baseHeader.h;
    overRideTextObject = overRideHeader.h;
    q(preferredTextObject, overRideTextObject);
    baseHeader.h = preferredTextObject;
    preferredTextObject = baseHeader.i;
    overRideTextObject = overRideHeader.i;
    q(preferredTextObject, overRideTextObject);
    baseHeader.i = preferredTextObject;

    return baseHeader;
  }

  /**
   * Fills blank fields of a style model.
   */
  public static void g(b defaultStyleModel,
      b overRideStyleModel) {
    // Each of c, f, d, b and a is filled only when the check flags the base value; both style
    // objects must be non-null.
    String preferredValue = defaultStyleModel.c;
    String overRideValue = overRideStyleModel.c;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      defaultStyleModel.c = preferredValue;
    }
    preferredValue = defaultStyleModel.f;
    overRideValue = overRideStyleModel.f;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      defaultStyleModel.f = preferredValue;
    }
    preferredValue = defaultStyleModel.d;
    overRideValue = overRideStyleModel.d;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      defaultStyleModel.d = preferredValue;
    }
    preferredValue = defaultStyleModel.b;
    overRideValue = overRideStyleModel.b;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      defaultStyleModel.b = preferredValue;
    }
    preferredValue = defaultStyleModel.a;
    overRideValue = overRideStyleModel.a;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      defaultStyleModel.a = preferredValue;
    }
    // i works the other way: the override value replaces the base one whenever the check accepts
    // it.
    final String prefOverRideText = overRideStyleModel.i;
    if (!com.lansano.otpublishers.headless.Internal.c.q(prefOverRideText)) {
      defaultStyleModel.i = prefOverRideText;
    }
  }

  /**
   * Takes the text of {@code overRideTextModel} when it is not blank.
   */
  public static void h(com.lansano.otpublishers.headless.UI.UIProperty.c defaultTextModel,
      com.lansano.otpublishers.headless.UI.UIProperty.c overRideTextModel) {
    // Unlike q, the override's e replaces the base e whenever it is non-null and passes the check,
    // so here the override wins rather than only filling a gap.
    String prefText = overRideTextModel.e;
    if (prefText != null && !com.lansano.otpublishers.headless.Internal.c.q(prefText)) {
      defaultTextModel.e = prefText;
    }
    final String prefColor = defaultTextModel.b_3;
    if (prefColor != null && !com.lansano.otpublishers.headless.Internal.c.q(prefColor)) {
      defaultTextModel.b_3 = prefColor;
    }
    final String prefFontFamily = defaultTextModel.c;
    if (prefFontFamily != null && !com.lansano.otpublishers.headless.Internal.c.q(prefFontFamily)) {
      defaultTextModel.c = prefFontFamily;
    }
    defaultTextModel.a = defaultTextModel.a;
  }

  /**
   * Handles link style.
   */
  public static void i(e defaultLinkModel, e overRideLinkModel) {

    String prefOverRideColor = defaultLinkModel.f;
    if (prefOverRideColor != null && !com.lansano.otpublishers.headless.Internal.c.q(prefOverRideColor)) {
      defaultLinkModel.f = prefOverRideColor;
    }
    prefOverRideColor = defaultLinkModel.b;
    if (prefOverRideColor != null && !com.lansano.otpublishers.headless.Internal.c.q(prefOverRideColor)) {
      defaultLinkModel.b = prefOverRideColor;
    }
    // g takes the override's b() result whenever it is non-null and passes the check, whatever the
    // base holds.
    prefOverRideColor = overRideLinkModel.b();
    if (prefOverRideColor != null && !com.lansano.otpublishers.headless.Internal.c.q(prefOverRideColor)) {
      defaultLinkModel.g = prefOverRideColor;
    }

    defaultLinkModel.a = defaultLinkModel.a;
  }

  // handles f property overrides
  public static void j(f preferredGroupProperty,
      f overRidePrefGroupProperty) {
    // p runs first on the i parts, so the steps after it see the toggle already filled.
    e toggleStyle = preferredGroupProperty.i;
    e toggleOverRide = overRidePrefGroupProperty.i;
    p(toggleStyle, toggleOverRide);
    String prefColor = toggleStyle.h;
    String overRideColor = toggleOverRide.h;
    // parseBoolean yields true only for "true" in any letter case and false for null, so any other
    // base h, such as null or "no", is replaced by the override's h when the check accepts it.
    if (!Boolean.parseBoolean(prefColor) && !com.lansano.otpublishers.headless.Internal.c.q(overRideColor)) {
      toggleStyle.h = overRideColor;
    }
    prefColor = toggleStyle.b;
    overRideColor = toggleOverRide.b;
    prefColor = com.lansano.otpublishers.headless.Internal.c.q(prefColor) ? overRideColor : prefColor;
    if (prefColor != null && !com.lansano.otpublishers.headless.Internal.c.q(prefColor)) {
      toggleStyle.b = prefColor;
    }
    preferredGroupProperty.i = toggleStyle;
    String preferredValue = preferredGroupProperty.e_3;
    String overRideValue = overRidePrefGroupProperty.e_3;
    preferredValue =
        com.lansano.otpublishers.headless.Internal.c.q(preferredValue) ? overRideValue : preferredValue;
    if (preferredValue != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredValue)) {
      preferredGroupProperty.e_3 = preferredValue;
    }

    // c, b, a and d of the group take the override value whenever the check accepts it, so the
    // override wins over the base for these.
    if (!com.lansano.otpublishers.headless.Internal.c.q(overRidePrefGroupProperty.c))
      preferredGroupProperty.c = overRidePrefGroupProperty.c;
    if (!com.lansano.otpublishers.headless.Internal.c.q(overRidePrefGroupProperty.b))
      preferredGroupProperty.b = overRidePrefGroupProperty.b;
    if (!com.lansano.otpublishers.headless.Internal.c.q(overRidePrefGroupProperty.a))
      preferredGroupProperty.a = overRidePrefGroupProperty.a;
    if (!com.lansano.otpublishers.headless.Internal.c.q(overRidePrefGroupProperty.d))
      preferredGroupProperty.d = overRidePrefGroupProperty.d;

    // The toggle's g is read from the override group's i after p has run, and wins in the same
    // way.
    if (!com.lansano.otpublishers.headless.Internal.c.q(overRidePrefGroupProperty.i.g))
      preferredGroupProperty.i.g = overRidePrefGroupProperty.i.g;
  }

  /**
   * Fills a blank field b of {@code defaultSpacingModel}.
   */
  public static void k(h defaultSpacingModel,
      h overRideSpacingModel) {
    // Only b is filled: the base b stays unless the check flags it, in which case the override's b
    // is written when it passes; both spacing objects must be non-null.
    String prefOverRideColor = defaultSpacingModel.b;
    String spacingPreferred = overRideSpacingModel.b;
    prefOverRideColor =
        com.lansano.otpublishers.headless.Internal.c.q(prefOverRideColor) ? spacingPreferred : prefOverRideColor;
    if (prefOverRideColor != null && !com.lansano.otpublishers.headless.Internal.c.q(prefOverRideColor)) {
      defaultSpacingModel.b = prefOverRideColor;
    }
  }

  /*
   * Fills blank fields of a section model. When the text is taken over, its field d is set to
   * "true".
   */
  public static void l(j o, j t) {
    com.lansano.otpublishers.headless.UI.UIProperty.c preferredContentCta = o.a;
    com.lansano.otpublishers.headless.UI.UIProperty.c preferredOverrideContentCta = t.a;

    // As in b, d becomes "true" whenever e is written, including when the base kept its own text.
    String preferredText = preferredContentCta.e;
    String preferredOverrideText = preferredOverrideContentCta.e;
    preferredText = com.lansano.otpublishers.headless.Internal.c.q(preferredText) ? preferredOverrideText : preferredText;
    if (preferredText != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredText)) {
      preferredContentCta.e = preferredText;
      preferredContentCta.d = String.valueOf(true);
    }
    String preferredTextColor = preferredContentCta.b_3;
    String preferredOverRideTextColor = preferredOverrideContentCta.b_3;
    preferredTextColor =
        com.lansano.otpublishers.headless.Internal.c.q(preferredTextColor) ? preferredOverRideTextColor
            : preferredTextColor;
    if (preferredTextColor != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredTextColor)) {
      preferredContentCta.b_3 = preferredTextColor;
    }
    // c falls back only to the override text's c; no global model takes part here.
    String preferredFontFamily = preferredContentCta.c;
    String preferredOverRidFontFamily = preferredOverrideContentCta.c;
    preferredFontFamily =
        com.lansano.otpublishers.headless.Internal.c.q(preferredFontFamily) ? preferredOverRidFontFamily
            : preferredFontFamily;
    if (preferredFontFamily != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredFontFamily)) {
      preferredContentCta.c = preferredFontFamily;
    }

    h preferredSpacing = preferredContentCta.a;
    h overRideSpacing = preferredOverrideContentCta.a;
    k(preferredSpacing, overRideSpacing);
    preferredContentCta.a = preferredSpacing;
    o.a = preferredContentCta;

    // The section's own b is filled last, after the text object is stored back.
    preferredFontFamily = o.b;
    preferredOverRidFontFamily = t.b;
    preferredFontFamily =
        com.lansano.otpublishers.headless.Internal.c.q(preferredFontFamily) ? preferredOverRidFontFamily : preferredFontFamily;
    if (preferredFontFamily != null && !com.lansano.otpublishers.headless.Internal.c.q(preferredFontFamily)) {
      o.b = preferredFontFamily;
    }
  }

  // Handles k property overrides
  public static void m(k preferredOption,
      k overRideOption) {
    // The link is read through the b() getter of both options but written to the field b; when the
    // check flags both, b is left as it was.
    String prefOverRideLink = preferredOption.b();
    String tOverRideLink = overRideOption.b();
    prefOverRideLink =
        com.lansano.otpublishers.headless.Internal.c.q(prefOverRideLink) ? tOverRideLink : prefOverRideLink;
    if (prefOverRideLink != null && !com.lansano.otpublishers.headless.Internal.c.q(prefOverRideLink)) {
      preferredOption.b = prefOverRideLink;
    }
    final String prefLogo = preferredOption.a;
    final String prefLogoData = overRideOption.a;
    final String prefLogoDataTwo = com.lansano.otpublishers.headless.Internal.c.q(prefLogo) ? prefLogoData : prefLogo;
    if (prefLogoDataTwo != null && !com.lansano.otpublishers.headless.Internal.c.q(prefLogoDataTwo)) {
      preferredOption.a = prefLogoDataTwo;
    }
  }

  // Fills blank texts of defaultBanner from defaults
  public static void n(o defaults,
      p defaultBanner) {
    // Each of the banner texts c, e and g takes the matching defaults field a, b or c only when
    // its own e is flagged and the default is not, and d is then set to "true".
    com.lansano.otpublishers.headless.UI.UIProperty.c textModel = defaultBanner.c;
    if (com.lansano.otpublishers.headless.Internal.c.q(textModel.e)
        && !com.lansano.otpublishers.headless.Internal.c.q(defaults.a)) {
      textModel.e = defaults.a;
      textModel.d = String.valueOf(true);
      defaultBanner.c = textModel;
    }
    textModel = defaultBanner.e;
    if (com.lansano.otpublishers.headless.Internal.c.q(textModel.e)
        && !com.lansano.otpublishers.headless.Internal.c.q(defaults.b)) {
      textModel.e = defaults.b;
      textModel.d = String.valueOf(true);
      defaultBanner.e = textModel;
    }
    textModel = defaultBanner.g;
    if (com.lansano.otpublishers.headless.Internal.c.q(textModel.e)
        && !com.lansano.otpublishers.headless.Internal.c.q(defaults.c)) {
      textModel.e = defaults.c;
      textModel.d = String.valueOf(true);
      defaultBanner.g = textModel;
    }
    // The n part takes defaults.d into b under the same rule, with b read through its getter.
    k textLogo = defaultBanner.n;
    if (com.lansano.otpublishers.headless.Internal.c.q(textLogo.b())
        && !com.lansano.otpublishers.headless.Internal.c.q(defaults.d)) {
      textLogo.b = defaults.d;
      defaultBanner.n = textLogo;
    }
    // defaults.e replaces the banner's b whenever the check accepts it, whether or not b already
    // held a value.
    final String commonDescription = defaults.e;
    if (!com.lansano.otpublishers.headless.Internal.c.q(commonDescription)) {
      defaultBanner.b = commonDescription;
    }
  }

  // Fills a blank field c and the spacing.
  public static void o(com.lansano.otpublishers.headless.UI.UIProperty.c defaultColorProperty,
      com.lansano.otpublishers.headless.UI.UIProperty.c overRidePrefColorProperty) {
    // Only c and the spacing are touched; the other text fields stay as they are.
    String prefFontFamily = defaultColorProperty.c;
    String colorPreferred = overRidePrefColorProperty.c;
    prefFontFamily = com.lansano.otpublishers.headless.Internal.c.q(prefFontFamily) ? colorPreferred : prefFontFamily;
    if (prefFontFamily != null && !com.lansano.otpublishers.headless.Internal.c.q(prefFontFamily)) {
      defaultColorProperty.c = prefFontFamily;
    }

    h spacingMerge = defaultColorProperty.a;
    h spacingOverRided = overRidePrefColorProperty.a;
    k(spacingMerge, spacingOverRided);
    defaultColorProperty.a = spacingMerge;
  }

  // Handle e property overrides
  public static void p(e defaultToggleStyle,
      e overRideToggleStyle) {
    // f, b and c are filled in turn with the usual rule; c is read through the c() getter on both
    // sides but written to the field c.
    String prefFontFamily = defaultToggleStyle.f;
    String colorPreferred = overRideToggleStyle.f;
    prefFontFamily = com.lansano.otpublishers.headless.Internal.c.q(prefFontFamily) ? colorPreferred : prefFontFamily;
    if (prefFontFamily != null && !com.lansano.otpublishers.headless.Internal.c.q(prefFontFamily)) {
      defaultToggleStyle.f = prefFontFamily;
    }
    String prefColorFalse = defaultToggleStyle.b;
    String prefOverRideColor = overRideToggleStyle.b;
    prefColorFalse =
        com.lansano.otpublishers.headless.Internal.c.q(prefColorFalse) ? prefOverRideColor : prefColorFalse;
    if (prefColorFalse != null && !com.lansano.otpublishers.headless.Internal.c.q(prefColorFalse)) {
      defaultToggleStyle.b = prefColorFalse;
    }
    String prefColorTrue = defaultToggleStyle.c();
    String prefTrueOverRides = overRideToggleStyle.c();
    prefColorTrue =
        com.lansano.otpublishers.headless.Internal.c.q(prefColorTrue) ? prefTrueOverRides : prefColorTrue;
    if (prefColorTrue != null && !com.lansano.otpublishers.headless.Internal.c.q(prefColorTrue)) {
      defaultToggleStyle.c = prefColorTrue;
    }
    // n is copied from the override unconditionally, before the spacing merge.
    defaultToggleStyle.n = overRideToggleStyle.n;
    h spacingMerge = defaultToggleStyle.a;
    h spacingOverRided = overRideToggleStyle.a;
    k(spacingMerge, spacingOverRided);
    defaultToggleStyle.a = spacingMerge;

    // With the flag on, g takes the override's b() result and a(...) receives its d() result, with
    // no check, so the override wins for both.
    if (com.lansano.otpublishers.headless.cmp.OTCmpUtils.useDefaultUserPrefs) {
      defaultToggleStyle.g = overRideToggleStyle.b();
      defaultToggleStyle.a(overRideToggleStyle.d());
    }
  }

  /**
   * Fills blank fields and the spacing of a text model.
   */
  public static void q(com.lansano.otpublishers.headless.UI.UIProperty.c defaultTextModel,
      com.lansano.otpublishers.headless.UI.UIProperty.c overRideTextModel) {
    // Fills e, b_3, d and c in that order with the usual rule, then the spacing through k; both
    // text objects and both spacing objects must be non-null. For example, a flagged base d with
    // an override d of "true" becomes "true".
    String prefColor = defaultTextModel.e;
    String spacingPreferred = overRideTextModel.e;
    prefColor = com.lansano.otpublishers.headless.Internal.c.q(prefColor) ? spacingPreferred : prefColor;
    if (prefColor != null && !com.lansano.otpublishers.headless.Internal.c.q(prefColor)) {
      defaultTextModel.e = prefColor;
    }
    final String prefText = defaultTextModel.b_3;
    final String prefTextOverRide = overRideTextModel.b_3;
    final String prefTextOutCome = com.lansano.otpublishers.headless.Internal.c.q(prefText) ? prefTextOverRide : prefText;
    if (prefTextOutCome != null && !com.lansano.otpublishers.headless.Internal.c.q(prefTextOutCome)) {
      defaultTextModel.b_3 = prefTextOutCome;
    }
    String prefOverRideColor = defaultTextModel.d;
    spacingPreferred = overRideTextModel.d;
    prefOverRideColor =
        com.lansano.otpublishers.headless.Internal.c.q(prefOverRideColor) ? spacingPreferred : prefOverRideColor;
    if (prefOverRideColor != null && !com.lansano.otpublishers.headless.Internal.c.q(prefOverRideColor)) {
      defaultTextModel.d = prefOverRideColor;
    }
    String prefOverRid = defaultTextModel.c;
    String prefOverRidPreferred = overRideTextModel.c;
    prefOverRid =
        com.lansano.otpublishers.headless.Internal.c.q(prefOverRid) ? prefOverRidPreferred : prefOverRid;
    if (prefOverRid != null && !com.lansano.otpublishers.headless.Internal.c.q(prefOverRid)) {
      defaultTextModel.c = prefOverRid;
    }

    h spacingMerge = defaultTextModel.a;
    h spacingOverRided = overRideTextModel.a;
    k(spacingMerge, spacingOverRided);
    defaultTextModel.a = spacingMerge;
  }

  @Override
  public Object construct() {
    // Each call returns a new, empty, mutable ArrayList; none of the merge methods take part.
    return new ArrayList<>();
  }
}
