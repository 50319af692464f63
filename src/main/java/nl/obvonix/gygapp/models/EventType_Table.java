/*
 * Declares one column property per persisted EventType field and resolves a column name back to
 * its property.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

/**
 * This is generated code. Please do not modify
 */
public final class EventType_Table {
public static final d_2 id = new d_2(EventType.class, "id");
public static final f<String> type = new f(EventType.class, "type");
public static final f<String> displayName = new f(EventType.class, "displayName");
public static final f<String> displayNamePlural = new f(EventType.class, "displayNamePlural");
public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
@Override
public c_2 fromName(String propertyName) {
// Delegating means an unknown name throws the same exception as getProperty.
return EventType_Table.getProperty(propertyName);
}
};
public static final c_2[] getAllColumnProperties() {
// The order matches the column order in EventType_Adapter's SQL and bind positions.
return new c_2[] {id, type, displayName, displayNamePlural};
}
public static a getProperty(String columnName) {
columnName = c.e.a.a.e.c_2.q(columnName);
// The cases are backtick-quoted names; any other name, including amount, throws
// IllegalArgumentException.
switch (columnName) {
case "`id`" : {
return id;
}
case "`type`" : {
return type;
}
case "`displayName`" : {
return displayName;
}
case "`displayNamePlural`" : {
return displayNamePlural;
}
default: {
throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
}
}
}
}
