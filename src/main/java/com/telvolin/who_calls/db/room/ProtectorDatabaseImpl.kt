/*
 * Abstract Room database type that also implements DatabaseAccess; a concrete subclass must
 * provide the implementation.
 */
package com.telvolin.who_calls.db.room

import androidx.room.RoomDatabase
import app.sybelix.DatabaseAccess

abstract class ProtectorDatabaseImpl : RoomDatabase(), DatabaseAccess
