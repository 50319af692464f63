// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.structure.database.transaction.ITransaction: work run inside a database transaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface ITransaction {

    void execute(DatabaseWrapper databaseWrapper);
}
