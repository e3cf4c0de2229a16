/*
 * Converts Room column values to and from the types the entities hold. Plain string lists are
 * joined with a comma and space, and long lists with a bare comma. Dates become epoch-millisecond
 * Longs, and subscription, feature, advisory, daylight-day and JSON-object values are stored as
 * Gson JSON text. Each pair is a static method Room calls on write plus its inverse on read, so
 * both halves of a pair must keep the same format; the private helpers at the end carry the
 * long-list format.
 */
package io.sellavo.data;

import android.arch.persistence.room.TypeConverter;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.sellavo.vo.user.Features;
import io.sellavo.vo.user.Subscription;
import io.sellavo.vo.weather.forecast.Advisory;
import io.sellavo.vo.weather.forecast.Daylight;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import timber.log.Timber;

public class Converters {

  /**
   * Null stays null, so a missing list is stored as SQL NULL; otherwise elements are joined with
   * ", ", e.g. ["a","b"] becomes "a, b".
   */
  @TypeConverter public static String fromList(List<String> strings) {
    return strings == null ? null : TextUtils.join(", ", strings);
  }

  /**
   * Splits on the same ", " separator fromList writes and copies into an ArrayList, so callers get
   * a list they can add to rather than the fixed-size view Arrays.asList returns.
   */
  @TypeConverter public static List<String> toList(String strings) {
    return strings == null ? null : new ArrayList<>(Arrays.asList(strings.split(", ")));
  }


  /**
   * A NULL column reads back as an immutable empty list rather than null, so a null list written
   * by longListToString comes back empty.
   */
  @TypeConverter public static List<Long> stringToLongList(String value) {
    if (value == null) {
      return Collections.emptyList();
    }
    return splitToLongList(value);
  }


  /**
   * Joins with a bare comma and no space, e.g. [3, 17] becomes "3,17"; null stays null and an
   * empty list becomes "".
   */
  @TypeConverter public static String longListToString(List<Long> list) {
    return joinIntoString(list);
  }


  /**
   * Dates travel as epoch milliseconds, and null maps to null in both directions.
   */
  @TypeConverter public static Date fromTimestamp(Long value) {
    return value == null ? null : new Date(value);
  }

  @TypeConverter public static Long dateToTimestamp(Date date) {
    return date == null ? null : date.getTime();
  }


  @TypeConverter public static String subscriptionsListToString(List<Subscription> list) {
    Gson gson = new Gson();
    return gson.toJson(list);
  }

  /**
   * The anonymous TypeToken subclass keeps the List<Subscription> element type that erasure would
   * drop, so Gson builds Subscription objects rather than generic maps; a NULL column gives an
   * empty list.
   */
  @TypeConverter public static List<Subscription> stringToSubscriptionsList(String value) {
    List<Subscription> subscriptions;
    if (value == null) {
      subscriptions = new ArrayList<>();
    } else {
      Type listType = new TypeToken<List<Subscription>>() {
      }.getType();
      subscriptions = new Gson().fromJson(value, listType);
    }
    return subscriptions;
  }

  /**
   * A NULL column yields a default Features instance rather than null.
   */
  @TypeConverter public static Features stringToFeaturesList(String value) {
    Features features;
    if (value == null) {
      features = new Features();
    } else {
      Type listType = new TypeToken<Features>() {
      }.getType();
      features = new Gson().fromJson(value, listType);
    }
    return features;
  }

  @TypeConverter public static String featuresListToString(Features list) {
    Gson gson = new Gson();
    return gson.toJson(list);
  }

  /**
   * Same pattern as the subscription reader but produces Gson JsonObject trees; a NULL column
   * gives an empty list.
   */
  @TypeConverter public static List<JsonObject> stringToJsonElement(String value) {
    List<JsonObject> jsonObjects;
    if (value == null) {
      jsonObjects = new ArrayList<>();
    } else {
      Type listType = new TypeToken<List<JsonObject>>() {
      }.getType();
      jsonObjects = new Gson().fromJson(value, listType);
    }
    return jsonObjects;
  }

  @TypeConverter public static String JsonObjectToString(List<JsonObject> list) {
    Gson gson = new Gson();
    return gson.toJson(list);
  }

  @TypeConverter
  public static List<Advisory> stringToAdvisoriesList(String value) {
    List<Advisory> advisories;
    if (value == null) {
      advisories = new ArrayList<>();
    } else {
      Type listType = new TypeToken<List<Advisory>>() {
      }.getType();
      advisories = new Gson().fromJson(value, listType);
    }
    return advisories;
  }

  @TypeConverter
  public static String advisoriesListToString(List<Advisory> list) {
    Gson gson = new Gson();
    return gson.toJson(list);
  }

  /**
   * A NULL column reads as a new default Day rather than null.
   */
  @TypeConverter
  public static Daylight.Day stringToDayList(String value) {
    Daylight.Day day;
    if (value == null) {
      day = new Daylight.Day();
    } else {
      Type listType = new TypeToken<Daylight.Day>() {
      }.getType();
      day = new Gson().fromJson(value, listType);
    }
    return day;
  }

  @TypeConverter
  public static String dayListToString(Daylight.Day list) {
    Gson gson = new Gson();
    return gson.toJson(list);
  }


  private static String joinIntoString(@Nullable List<Long> longList) {
    if (longList == null) {
      return null;
    }
    int size = longList.size();
    if (size == 0) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    // The separator is appended after every element except the last, so the text never ends in a
    // comma.
    for (int i = 0; i < size; i++) {
      builder.append(Long.toString(longList.get(i)));
      if (i < size - 1) {
        builder.append(",");
      }
    }
    return builder.toString();
  }

  /**
   * StringTokenizer skips empty tokens, so "" and ",," both give an empty list. A token that is
   * not a valid long is logged and dropped, e.g. "3,x,5" gives [3, 5].
   */
  private static List<Long> splitToLongList(@Nullable String integerList) {
    if (integerList == null) {
      return null;
    }
    List<Long> result = new ArrayList<>();
    StringTokenizer tokenizer = new StringTokenizer(integerList, ",");
    while (tokenizer.hasMoreElements()) {
      String value = tokenizer.nextToken();
      try {
        result.add(Long.parseLong(value));
      } catch (NumberFormatException e) {
        Timber.e(e, "db:Malformed integer list");
      }
    }
    return result;
  }
}
