package nl.obvonix.gygapp.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of ids in one TEXT column as the ids joined by commas, e.g. [3, 7] as "3,7". An
 * empty list is stored as "" and loads back as an empty list. The models declare these fields as raw
 * lists, so a list that Gson filled holds Doubles: any number is stored as its int value.
 */
public class IntegerListConverter extends TypeConverter<String, List<Integer>> {

    @Override
    public String getDBValue(List<Integer> model) {
        if (model == null) {
            return null;
        }
        StringBuilder value = new StringBuilder();
        for (Object id : model) {
            if (value.length() > 0) {
                value.append(',');
            }
            value.append(((Number) id).intValue());
        }
        return value.toString();
    }

    @Override
    public List<Integer> getModelValue(String data) {
        if (data == null) {
            return null;
        }
        List<Integer> ids = new ArrayList<>();
        for (String id : data.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(Integer.valueOf(id.trim()));
            }
        }
        return ids;
    }
}
