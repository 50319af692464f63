// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.structure.Model (obfuscated structure.g).
package com.raizlabs.android.dbflow.structure;

public interface g {

    void save();
}
