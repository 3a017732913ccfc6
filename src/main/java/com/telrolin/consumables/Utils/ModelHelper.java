/*
 * Multiplies the current OpenGL matrix by the global transform, or its inverse, of a node in an
 * EnhancedModel's glTF scene, found by name ignoring case.
 */
package com.telrolin.consumables.Utils;

import com.telrolin.client.fpp.enhanced.models.EnhancedModel;

import de.javagl.jgltf.model.MathUtils;
import de.javagl.jgltf.model.NodeModel;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class ModelHelper {

    /**
     * One 16-float buffer is reused by both methods, so each call clears it before filling it and
     * rewinds it before glMultMatrix reads it.
     */
    protected static final FloatBuffer BUF_FLOAT_16 = BufferUtils.createFloatBuffer(16);

    public static void applyGlobalTransformToOther(String part, EnhancedModel model) {
        // Only the first node whose name matches is applied; with no match the GL matrix is left
        // unchanged.
        for (NodeModel nodeModel : model.gltfModel.getNodeModels()) {
            if (nodeModel.getName().equalsIgnoreCase(part)) {
                BUF_FLOAT_16.clear();
                float[] transform = new float[16];
                nodeModel.computeGlobalTransform(transform);
                BUF_FLOAT_16.put(transform);
                BUF_FLOAT_16.rewind();
                GL11.glMultMatrix(BUF_FLOAT_16);
                break;
            }
        }
    }

    public static void applyGlobalInverseTransformToOther(String part, EnhancedModel model) {
        for (NodeModel nodeModel : model.gltfModel.getNodeModels()) {
            if (nodeModel.getName().equalsIgnoreCase(part)) {
                BUF_FLOAT_16.clear();
                float[] transform = new float[16];
                nodeModel.computeGlobalTransform(transform);
                // Inverts in place, so the same array then fills the buffer.
                MathUtils.invert4x4(transform, transform);
                BUF_FLOAT_16.put(transform);
                BUF_FLOAT_16.rewind();
                GL11.glMultMatrix(BUF_FLOAT_16);
                break;
            }
        }
    }
}
