/*
 * Single-method callback that receives a host string and returns nothing.
 */
package com.ai.addxnet;

public interface HeaderExperimentListener {

    void headerExperiment(String host);

}
