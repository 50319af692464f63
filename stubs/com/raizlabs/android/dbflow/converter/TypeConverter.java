// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.converter.TypeConverter: turns a model value into a database value and back.
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<DataClass, ModelClass> {

    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}
