// Stand-in for the ML Kit live-detection sample's WorkflowModel (its source is not in the tree): the
// state of the detect-confirm-search flow and whether the camera is live. With no camera frames no
// object is ever detected, so objectToSearch never gets a value.
package com.google.mlkit.md.camera;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.mlkit.md.objectdetection.DetectedObjectInfo;

public class WorkflowModel extends ViewModel {
    public final MutableLiveData<WorkflowState> workflowState = new MutableLiveData<>();
    public final MutableLiveData<DetectedObjectInfo> objectToSearch = new MutableLiveData<>();
    private boolean cameraLive;

    public boolean isCameraLive() {
        return cameraLive;
    }

    public void markCameraLive() {
        cameraLive = true;
    }

    public void markCameraFrozen() {
        cameraLive = false;
    }

    public void setWorkflowState(WorkflowState state) {
        workflowState.setValue(state);
    }

    public enum WorkflowState {
        NOT_STARTED,
        DETECTING,
        DETECTED,
        CONFIRMING,
        CONFIRMED,
        SEARCHING,
        SEARCHED
    }
}
