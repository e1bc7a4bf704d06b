/*
 * Supplies one shared factory, built once inside a nested holder class, whose generate call
 * returns a new StoneEntity.
 */
package com.quariria.key.ble.factory;

import com.quariria.key.base.BaseFactory;
import com.quariria.key.compat.stone.business.connection.entity.StoneEntity;
public final class StoneEntityFactory extends BaseFactory
{
  // Lazily initialised holder for the shared factory instance
  public static final class SingletonHolder
  {
    private static final StoneEntityFactory INSTANCE = new StoneEntityFactory(
      (byte)0);

    public static StoneEntityFactory getInstance() {
      return INSTANCE;
    }
  }

  /**
   * The byte argument is ignored; this constructor only forwards to the private no-argument one.
   */
  public StoneEntityFactory(byte b)
  {
    this();
  }

  private StoneEntityFactory()
  {
  }

  public static StoneEntityFactory getInstance()
  {
    return SingletonHolder.getInstance();
  }

  /**
   * Each call builds a fresh StoneEntity; nothing is cached or reused.
   */
  @Override
  public final Object generate()
  {
    return new StoneEntity();
  }
}
