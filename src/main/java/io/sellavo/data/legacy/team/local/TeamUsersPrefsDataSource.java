/*
 * Persists team-user lists in Android SharedPreferences as Gson JSON, one entry per id under the
 * key prefix plus the id. Reads parse the entry back into a list and return null when no entry
 * exists. remove deletes only prefixed entries, while clear wipes every key in the preferences.
 */
package io.sellavo.data.legacy.team.local;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.entity.TeamUserEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TeamUsersPrefsDataSource implements TeamUsersLocalRepository {

  /**
   * Key prefix; with id "42" the key is "Team Users: 42". remove finds entries by this prefix.
   */
  private static final String KEY_USER_TEAM_USERS = "Team Users: ";
  private PreferenceWrapper mPreferenceWrapper;

  public TeamUsersPrefsDataSource(PreferenceWrapper preferenceWrapper) {
    this.mPreferenceWrapper = preferenceWrapper;
  }

  @Override
  public void saveTeamUsers(List<TeamUserEntity> teamUserEntities, String id) {
    Gson gson = new Gson();
    String teamUsers = gson.toJson(teamUserEntities);
    // apply writes to disk asynchronously, while the in-memory preferences update at once.
    mPreferenceWrapper.getPrefs().edit().putString(KEY_USER_TEAM_USERS + id, teamUsers).apply();

  }

  @Override
  public List<TeamUserEntity> getTeamUsersEntities(String id) {
    Gson gson = new Gson();
    String teamUsers = mPreferenceWrapper.getPrefs().getString(KEY_USER_TEAM_USERS + id, null);
    // TypeToken captures the generic List type, so Gson builds TeamUserEntity elements rather than
    // plain maps.
    Type type = new TypeToken<List<TeamUserEntity>>() {}.getType();

    // Gson returns null for a null string, so a missing key yields null, which the manager treats
    // as nothing stored.
    List<TeamUserEntity> teamUserEntityList = gson.fromJson(teamUsers, type);

    if (teamUserEntityList != null) {
      if(teamUserEntityList.isEmpty()) {
        teamUserEntityList = new ArrayList<>();
      }
    }
    return teamUserEntityList;
  }

  @Override
  public void clearRepository() {
    remove();
  }

  public void remove() {
    SharedPreferences prefs = mPreferenceWrapper.getPrefs();
    SharedPreferences.Editor editor = prefs.edit();
    // Collects all matching removals in one editor and applies them together.
    for (String key : prefs.getAll().keySet()) {
      if (key.startsWith(KEY_USER_TEAM_USERS)) {
        editor.remove(key);
      }
    }
    editor.apply();
  }

  public void clear() {
    // commit is synchronous and removes every key, including non-team entries kept in the same
    // preferences.
    mPreferenceWrapper.getPrefs().edit().clear().commit();
  }
}
