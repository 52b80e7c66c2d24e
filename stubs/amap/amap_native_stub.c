/* Stand-in for the AMap 3D map SDK's native library (libAMapSDK_MAP_v7_9_0_1*.so, a renderer that is not served):
   empty; the build compiles it for this machine so that the app's System.load of the downloaded file succeeds. */
