/*
 * Concrete Room database holding one `user` table at schema version 1. createOpenHelper wraps a
 * delegate that creates, drops, opens and validates that table, then hands it to the configured
 * SQLite helper factory, so schema work runs when the helper opens the file. The tracker,
 * clearAllTables and the schema check each name `user`, so a column or table change must be made
 * alike in createAllTables and onValidateSchema. getDao returns one lazily built
 * DependencyContainer to every caller.
 */
package nu.veldezo.sportid.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import converter.GenderConverter
import di.DependencyContainer
import di.DependencyContainer as DependencyContainer_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SportIdDatabase_Impl : SportIdDatabase() {
  /**
   * Created on the first getDao call and reused after that; Kotlin's default lazy is synchronized,
   * so racing first calls still share one instance.
   */
  private val _daoLazy: Lazy<DependencyContainer> = lazy {
    DependencyContainer_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The first hash passed after the delegate equals the one createAllTables stores in
    // room_master_table; the helper compares them when opening, so both strings must change
    // together.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1)
        {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Only id is NOT NULL and the primary key; all other columns accept null, as
        // onValidateSchema expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `date_of_birth` TEXT, `email` TEXT, `country_id` TEXT, `country_name` TEXT, `country_flag` TEXT, `country_flag_emoji` TEXT, `gender_id` INTEGER, `gender_name` TEXT, `age` INTEGER, `avatarUrl` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single row, so recreating the tables overwrites
        // the stored hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b64ac29c2f9b50812c10a5ef7c6f4364')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `user`")
        // Callbacks hear of the destructive migration only after the table has been dropped.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Set before the tracker and the callbacks run, so both work against the opened database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Column arguments include the name, SQL type, not-null flag and primary-key position: id
        // is not-null at position 1, and the others are at 0. Example: if the file stored age as
        // TEXT, equals fails and opening reports both layouts.
        val _columnsUser: HashMap<String, TableInfo.Column> = HashMap(13)
        _columnsUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsUser.put("first_name", TableInfo.Column("first_name", "TEXT", false, 0,
            null, 1))
        _columnsUser.put("last_name", TableInfo.Column("last_name", "TEXT", false, 0,
            null, 1))
        _columnsUser.put("date_of_birth", TableInfo.Column("date_of_birth", "TEXT",
            false, 0, null, 1))
        _columnsUser.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
        _columnsUser.put("country_id", TableInfo.Column("country_id", "TEXT", false, 0,
            null, 1))
        _columnsUser.put("country_name", TableInfo.Column("country_name", "TEXT", false,
            0, null, 1))
        _columnsUser.put("country_flag", TableInfo.Column("country_flag", "TEXT", false,
            0, null, 1))
        _columnsUser.put("country_flag_emoji", TableInfo.Column("country_flag_emoji",
            "TEXT", false, 0, null, 1))
        _columnsUser.put("gender_id", TableInfo.Column("gender_id", "INTEGER", false, 0,
            null, 1))
        _columnsUser.put("gender_name", TableInfo.Column("gender_name", "TEXT", false, 0,
            null, 1))
        _columnsUser.put("age", TableInfo.Column("age", "INTEGER", false, 0, null, 1))
        _columnsUser.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", false, 0,
            null, 1))
        // Empty sets mean that any foreign key or index found on disk makes the two tables
        // unequal.
        val _foreignKeysUser: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesUser: HashSet<TableInfo.Index> = HashSet(0)
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser,
            _indicesUser)
        val _existingUser: TableInfo = TableInfo.read(db, "user")
        if (!_infoUser.equals(_existingUser)) {
          return RoomOpenHelper.ValidationResult(false, """
              |user(nu.veldezo.sportid.data.db.entity.UserDb).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "b64ac29c2f9b50812c10a5ef7c6f4364", "895ce3bc7a74c0013f6efa3e757b7f88")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // Only `user` is observed, with no shadow tables or views mapped to it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user")
  }

  public override fun clearAllTables() {
    // The flag is false because no foreign keys are declared for the table.
    super.performClear(false, "user")
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    // Ties GenderConverter to the DAO type; Room uses this map to match converters supplied to the
    // builder.
    _typeConvertersMap.put(DependencyContainer::class.java, listOf(GenderConverter::class.java))
    return _typeConvertersMap
  }

  /**
   * No auto-migrations exist, so this set and the list below stay empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getDao(): DependencyContainer = _daoLazy.value
}
