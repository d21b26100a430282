package com.bravalia.qualetec.kundali.data.local.dao;

import java.util.Collections;
import java.util.List;

public final class ProfileDaoImpl implements ProfileDao {
  /**
   * Returns an empty list, so this DAO adds no auto-migration specs.
   */
  public static List<Class<?>> getRequiredAutoMigrationSpecs() {
    return Collections.emptyList();
  }
}
