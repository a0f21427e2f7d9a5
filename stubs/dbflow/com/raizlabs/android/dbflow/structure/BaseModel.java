// A small stand-in for DBFlow 2, written for this app.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public abstract class BaseModel implements Model {

    public BaseModel() {
    }

    @SuppressWarnings("unchecked")
    public void insert() {
        // Insert only; DBFlow's also saves, deletes.
        FlowManager.getModelAdapter((Class<BaseModel>) getClass()).insert(this);
    }
}
