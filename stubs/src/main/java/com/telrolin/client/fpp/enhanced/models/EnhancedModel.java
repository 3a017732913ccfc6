// Stand-in for the TelroLin host's glTF model; drawing only notes the nodes.
package com.telrolin.client.fpp.enhanced.models;

import com.telrolin.TelroLin;
import com.telrolin.client.fpp.enhanced.configs.EnhancedRenderConfig;
import com.telrolin.common.type.BaseType;

import de.javagl.jgltf.model.AccessorFloatData;
import de.javagl.jgltf.model.AnimationModel;
import de.javagl.jgltf.model.GltfModel;
import de.javagl.jgltf.model.NodeModel;
import de.javagl.jgltf.model.io.GltfModelReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EnhancedModel {
	public GltfModel gltfModel;
	public EnhancedRenderConfig config;
	public List<String> drawn = new ArrayList<>();

	public EnhancedModel(EnhancedRenderConfig config, BaseType type) {
		this.config = config;
		File file = new File(TelroLin.MOD_DIR, type.contentPack + "/" + type.getAssetDir() + "/models/" + config.modelFileName);
		try {
			gltfModel = new GltfModelReader().read(file.toURI());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Poses each animated node at its keyframe at or before the time in seconds. */
	public void updateAnimation(float time) {
		for (AnimationModel animation : gltfModel.getAnimationModels()) {
			for (AnimationModel.Channel channel : animation.getChannels()) {
				AccessorFloatData times = (AccessorFloatData) channel.getSampler().getInput().getAccessorData();
				AccessorFloatData values = (AccessorFloatData) channel.getSampler().getOutput().getAccessorData();
				int key = 0;
				while (key + 1 < times.getNumElements() && times.get(key + 1) <= time) {
					key++;
				}
				float[] value = new float[values.getNumComponentsPerElement()];
				for (int i = 0; i < value.length; i++) {
					value[i] = values.get(key, i);
				}
				NodeModel node = channel.getNodeModel();
				if (channel.getPath().equals("translation")) {
					node.setTranslation(value);
				} else if (channel.getPath().equals("rotation")) {
					node.setRotation(value);
				} else if (channel.getPath().equals("scale")) {
					node.setScale(value);
				}
			}
		}
	}

	public void renderAll() {
		drawn.clear();
		for (NodeModel node : gltfModel.getNodeModels()) {
			drawn.add(node.getName());
		}
	}
}
