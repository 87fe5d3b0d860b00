// Stand-in for the image loader that Coil 2.4.0's RequestService is built with; Coil keeps that
// service internal, and ResultTransformer only holds the loader.
package k5

class f
