/*
 * Declares the profile operations that ProfileDaoImpl carries out on profile_table: listing all
 * profiles, looking them up by id, name or selection flag, inserting, updating, and deleting by
 * entity or by id.
 */
package com.bravalia.qualetec.kundali.data.local.dao;

import com.midanor.samvat.kundali.data.local.models.Profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Data access for stored profiles; each method is a suspend call in continuation form.
 */
public interface ProfileDao {
  /**
   * The Object return is either the list itself or the coroutine suspension marker, with the value
   * then arriving through p0.
   */
  Object getAllProfiles(Continuation<? super List<Profile>> p0);

  Object insertProfile(Profile p0, Continuation<? super Unit> p1);

  Object getProfileById(int p0, Continuation<? super Profile> p1);

  Object getDefaultProfile(Continuation<? super Profile> p0);

  Object updateProfile(Profile p0, Continuation<? super Unit> p1);

  Object getProfilesByName(String p0, Continuation<? super List<Profile>> p1);

  Object deleteProfile(Profile p0, Continuation<? super Unit> p1);

  Object deleteProfileById(int p0, Continuation<? super Unit> p1);
}
