// Stands in for the DatabaseHolder that DBFlow's annotation processor generates: FlowManager.init loads it by name.
package com.raizlabs.android.dbflow.config;

import java.util.List;

import nl.obvonix.gygapp.converters.IntegerListConverter;

public final class GeneratedDatabaseHolder extends d_2 {

    public GeneratedDatabaseHolder() {
        putTypeConverter(List.class, new IntegerListConverter());
        new DBFlowDatabase_Database(this);
    }
}
